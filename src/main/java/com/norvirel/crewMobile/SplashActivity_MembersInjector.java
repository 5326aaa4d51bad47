/*
 * Dagger members injector that fills the splash activity's two injected fields from the providers
 * given to create.
 */
package com.norvirel.crewMobile;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

public final class SplashActivity_MembersInjector implements dagger.MembersInjector {
  private final dagger.internal.Provider backendProvider;

  private final dagger.internal.Provider userDataProvider;

  private SplashActivity_MembersInjector(dagger.internal.Provider backendProvider,
      dagger.internal.Provider userDataProvider) {
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
  }

  public static dagger.MembersInjector create(dagger.internal.Provider backendProvider,
      dagger.internal.Provider userDataProvider) {
    return new SplashActivity_MembersInjector(backendProvider, userDataProvider);
  }

  public void injectMembers(Object instance) {
    // Casts the raw instance; anything other than a SplashActivity throws ClassCastException.
    injectMembers((SplashActivity) instance);
  }

  /**
   * Each call reads both providers once, backend provider first, then user data, and assigns them
   * directly to the protected fields, which this class can reach because it shares their package.
   */
  public void injectMembers(SplashActivity instance) {
    injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    injectUserData(instance, (UserData) userDataProvider.get());
  }

  public static void injectBackendProvider(SplashActivity instance,
      BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  public static void injectUserData(SplashActivity instance, UserData userData) {
    instance.userData = userData;
  }
}
