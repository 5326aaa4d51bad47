/*
 * Supplies the bus schema Bitmap from a MainModule each time get is called, keeping no copy
 * itself.
 */
package com.norvirel.crewMobile.di;

import android.graphics.Bitmap;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideBusSchemaFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvideBusSchemaFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideBusSchemaFactory create(MainModule module) {
    return new MainModule_ProvideBusSchemaFactory(module);
  }

  public static Bitmap provideBusSchema(MainModule instance) {
    // A failed asset read surfaces here as the module's RuntimeException, and an undecodable file
    // as the null check's exception.
    return Preconditions.checkNotNullFromProvides(instance.provideBusSchema());
  }

  @Override
  public Bitmap get() {
    return provideBusSchema(module);
  }
}
