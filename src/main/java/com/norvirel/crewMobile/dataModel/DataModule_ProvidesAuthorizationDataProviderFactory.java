/*
 * Builds an AuthorizationDataProvider for Dagger from a DataModule and a UserData dependency.
 * get() first resolves UserData through its own provider and then hands it to the module.
 * checkNotNullFromProvides rejects a null result.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.services.AuthorizationDataProvider;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidesAuthorizationDataProviderFactory implements Provider {
  private final DataModule module;

  private final Provider userDataProvider;

  private DataModule_ProvidesAuthorizationDataProviderFactory(DataModule module,
      Provider userDataProvider) {
    this.module = module;
    this.userDataProvider = userDataProvider;
  }

  public static DataModule_ProvidesAuthorizationDataProviderFactory create(DataModule module,
      Provider userDataProvider) {
    return new DataModule_ProvidesAuthorizationDataProviderFactory(module, userDataProvider);
  }

  public static AuthorizationDataProvider providesAuthorizationDataProvider(DataModule instance,
      UserData userData) {
    return Preconditions.checkNotNullFromProvides(instance.providesAuthorizationDataProvider(userData));
  }

  @Override
  public AuthorizationDataProvider get() {
    // The provider is raw, so its value is cast, and a provider bound to another type fails here
    // with a ClassCastException. UserData is fetched again on every get().
    return providesAuthorizationDataProvider(module, (UserData) userDataProvider.get());
  }
}
