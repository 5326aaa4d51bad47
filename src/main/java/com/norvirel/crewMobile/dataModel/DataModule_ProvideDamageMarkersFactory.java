/*
 * Adapts DataModule.provideDamageMarkers to Dagger's Provider interface. create binds one module,
 * and each get() asks that module again; nothing is cached in this class.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.incidents.markers.DamageMarkers;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideDamageMarkersFactory implements Provider {
  private final DataModule module;

  private DataModule_ProvideDamageMarkersFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvideDamageMarkersFactory create(DataModule module) {
    return new DataModule_ProvideDamageMarkersFactory(module);
  }

  public static DamageMarkers provideDamageMarkers(DataModule instance) {
    // checkNotNullFromProvides throws a NullPointerException if the module returns null, so a
    // value that comes back from here is never null.
    return Preconditions.checkNotNullFromProvides(instance.provideDamageMarkers());
  }

  @Override
  public DamageMarkers get() {
    return provideDamageMarkers(module);
  }
}
