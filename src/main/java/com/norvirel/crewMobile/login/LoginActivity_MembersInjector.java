/*
 * Sets the five injected fields of LoginActivity from Dagger providers. create stores one provider
 * per field; injectMembers calls get on each provider and passes the value to the matching static
 * setter, which writes the protected field directly, so this class has to sit in the same package
 * as LoginActivity. The values are fetched at injection time, not when the injector is built.
 */
package com.norvirel.crewMobile.login;

import android.content.res.Resources;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.messages.MessageManager;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class LoginActivity_MembersInjector implements dagger.MembersInjector<LoginActivity> {
  private final dagger.internal.Provider<BackendProvider> backendProvider;

  private final dagger.internal.Provider<UserData> userDataProvider;

  private final dagger.internal.Provider<Resources> resourcesProvider;

  private final dagger.internal.Provider<LogoManager> logoManagerProvider;

  private final dagger.internal.Provider<MessageManager> messageManagerProvider;

  private LoginActivity_MembersInjector(dagger.internal.Provider<BackendProvider> backendProvider,
      dagger.internal.Provider<UserData> userDataProvider, dagger.internal.Provider<Resources> resourcesProvider,
      dagger.internal.Provider<LogoManager> logoManagerProvider, dagger.internal.Provider<MessageManager> messageManagerProvider) {
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
    this.resourcesProvider = resourcesProvider;
    this.logoManagerProvider = logoManagerProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  // The only way to build an injector, as the constructor is private; the providers are kept and
  // not resolved until injectMembers runs.
  public static dagger.MembersInjector<LoginActivity> create(dagger.internal.Provider<BackendProvider> backendProvider,
      dagger.internal.Provider<UserData> userDataProvider, dagger.internal.Provider<Resources> resourcesProvider,
      dagger.internal.Provider<LogoManager> logoManagerProvider, dagger.internal.Provider<MessageManager> messageManagerProvider) {
    return new LoginActivity_MembersInjector(backendProvider, userDataProvider, resourcesProvider, logoManagerProvider, messageManagerProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    // Each injection calls get once per provider; whether the same instance comes back each time
    // depends on the provider, not on this class.
    injectBackendProvider(instance, backendProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectResources(instance, resourcesProvider.get());
    injectLogoManager(instance, logoManagerProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
  }

  // Static setters let a caller set one field on its own without building the whole injector.
  public static void injectBackendProvider(LoginActivity instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  public static void injectUserData(LoginActivity instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectResources(LoginActivity instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectLogoManager(LoginActivity instance, LogoManager logoManager) {
    instance.logoManager = logoManager;
  }

  public static void injectMessageManager(LoginActivity instance, MessageManager messageManager) {
    instance.messageManager = messageManager;
  }
}
