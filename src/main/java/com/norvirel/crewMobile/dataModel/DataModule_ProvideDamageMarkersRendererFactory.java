/*
 * Exposes DataModule.provideDamageMarkersRenderer as a Dagger Provider. create stores the module
 * once, and get() delegates to the static method on every call. The module method therefore runs
 * each time, and a null result ends in a NullPointerException rather than being returned.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.incidents.markers.DamageMarkersRenderer;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvideDamageMarkersRendererFactory implements Provider {
  private final DataModule module;

  private DataModule_ProvideDamageMarkersRendererFactory(DataModule module) {
    this.module = module;
  }

  /**
   * The only way to build this factory, since the constructor is private.
   */
  public static DataModule_ProvideDamageMarkersRendererFactory create(DataModule module) {
    return new DataModule_ProvideDamageMarkersRendererFactory(module);
  }

  /**
   * Static form of get(). The module's result goes through
   * Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static DamageMarkersRenderer provideDamageMarkersRenderer(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDamageMarkersRenderer());
  }

  @Override
  public DamageMarkersRenderer get() {
    return provideDamageMarkersRenderer(module);
  }
}
