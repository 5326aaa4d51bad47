package com.norvirel.crewMobile;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

/**
 * Sets the two injected fields of SplashActivity from their providers.
 */
public final class SplashActivity_MembersInjector implements t5.a_2 {
  private final u5.c_2 backendProvider;

  private final u5.c_2 userDataProvider;

  private SplashActivity_MembersInjector(u5.c_2 backendProvider,
      u5.c_2 userDataProvider) {
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
  }

  public static t5.a_2 create(u5.c_2 backendProvider,
      u5.c_2 userDataProvider) {
    return new SplashActivity_MembersInjector(backendProvider, userDataProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((SplashActivity) instance);
  }

  /**
   * Each provider is read once per injection, so the two fields get whatever instance the provider
   * returns at that moment.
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
