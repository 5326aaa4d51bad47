/*
 * Turns DataModule.providesUserData into a Dagger Provider that depends on the Application. On
 * each get() the application provider is resolved and cast, then passed with the module to the
 * static method. That method's null check keeps a null UserData from reaching callers.
 */
package com.norvirel.crewMobile.dataModel;

import android.app.Application;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidesUserDataFactory implements Provider {
  private final DataModule module;

  private final Provider applicationProvider;

  private DataModule_ProvidesUserDataFactory(DataModule module, Provider applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static DataModule_ProvidesUserDataFactory create(DataModule module,
      Provider applicationProvider) {
    return new DataModule_ProvidesUserDataFactory(module, applicationProvider);
  }

  public static UserData providesUserData(DataModule instance, Application application) {
    return Preconditions.checkNotNullFromProvides(instance.providesUserData(application));
  }

  @Override
  public UserData get() {
    return providesUserData(module, (Application) applicationProvider.get());
  }
}
