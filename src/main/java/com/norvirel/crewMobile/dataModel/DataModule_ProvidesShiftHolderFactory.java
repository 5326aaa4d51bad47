/*
 * Wraps DataModule.providesShiftHolder as a Dagger Provider. Each get() calls the module again and
 * passes the result through checkNotNullFromProvides, so a null ShiftHolder ends in a
 * NullPointerException.
 */
package com.norvirel.crewMobile.dataModel;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidesShiftHolderFactory implements Provider {
  private final DataModule module;

  private DataModule_ProvidesShiftHolderFactory(DataModule module) {
    this.module = module;
  }

  public static DataModule_ProvidesShiftHolderFactory create(DataModule module) {
    return new DataModule_ProvidesShiftHolderFactory(module);
  }

  public static ShiftHolder providesShiftHolder(DataModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.providesShiftHolder());
  }

  @Override
  public ShiftHolder get() {
    return providesShiftHolder(module);
  }
}
