/*
 * Fills the four @Inject fields of AutoSignOnOffService. create() stores one provider per field;
 * injectMembers casts the target and, for each field, takes a value from its provider and assigns
 * it through a static setter, in the order backend provider, user data, configuration manager,
 * refresh flag holder. The static setters write the protected fields directly, which works because
 * this class is in the service's package.
 */
package com.norvirel.crewMobile.services.autosign;

import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class AutoSignOnOffService_MembersInjector implements MembersInjector {
  private final Provider backendProvider;

  private final Provider userDataProvider;

  private final Provider configurationManagerProvider;

  private final Provider refreshFlagHolderProvider;

  private AutoSignOnOffService_MembersInjector(
      Provider backendProvider,
      Provider userDataProvider,
      Provider configurationManagerProvider,
      Provider refreshFlagHolderProvider) {
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
  }

  public static MembersInjector create(
      Provider backendProvider,
      Provider userDataProvider,
      Provider configurationManagerProvider,
      Provider refreshFlagHolderProvider) {
    return new AutoSignOnOffService_MembersInjector(
        backendProvider, userDataProvider, configurationManagerProvider, refreshFlagHolderProvider);
  }

  /**
   * Untyped entry point; a target that is not an AutoSignOnOffService fails with
   * ClassCastException here.
   */
  @Override
  public void injectMembers(Object instance) {
    injectMembers((AutoSignOnOffService) instance);
  }

  /**
   * Each call takes new values from the providers, so whether instances are shared depends on what
   * the providers return.
   */
  public void injectMembers(AutoSignOnOffService instance) {
    injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    injectUserData(instance, (UserData) userDataProvider.get());
    injectConfigurationManager(instance, (ConfigurationManager) configurationManagerProvider.get());
    injectRefreshFlagHolder(instance, (RefreshFlagHolder) refreshFlagHolderProvider.get());
  }

  /**
   * Usable without providers, for example to set a single field directly on a service instance.
   */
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
