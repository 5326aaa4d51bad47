package com.norvirel.crewMobile.services.autosign;

import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;

public final class AutoSignOnOffService_MembersInjector implements t5.a_2 {
  private final u5.c_2 backendProvider;

  private final u5.c_2 userDataProvider;

  private final u5.c_2 configurationManagerProvider;

  private final u5.c_2 refreshFlagHolderProvider;

  private AutoSignOnOffService_MembersInjector(
      u5.c_2 backendProvider,
      u5.c_2 userDataProvider,
      u5.c_2 configurationManagerProvider,
      u5.c_2 refreshFlagHolderProvider) {
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
  }

  public static t5.a_2 create(
      u5.c_2 backendProvider,
      u5.c_2 userDataProvider,
      u5.c_2 configurationManagerProvider,
      u5.c_2 refreshFlagHolderProvider) {
    return new AutoSignOnOffService_MembersInjector(
        backendProvider, userDataProvider, configurationManagerProvider, refreshFlagHolderProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    injectMembers((AutoSignOnOffService) instance);
  }

  /**
   * Resolves each provider on every call, so each service instance gets whatever the providers
   * supply at that moment.
   */
  public void injectMembers(AutoSignOnOffService instance) {
    injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    injectUserData(instance, (UserData) userDataProvider.get());
    injectConfigurationManager(instance, (ConfigurationManager) configurationManagerProvider.get());
    injectRefreshFlagHolder(instance, (RefreshFlagHolder) refreshFlagHolderProvider.get());
  }

  public static void injectBackendProvider(
      AutoSignOnOffService instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  public static void injectUserData(AutoSignOnOffService instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectConfigurationManager(
      AutoSignOnOffService instance, ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectRefreshFlagHolder(
      AutoSignOnOffService instance, RefreshFlagHolder refreshFlagHolder) {
    instance.refreshFlagHolder = refreshFlagHolder;
  }
}
