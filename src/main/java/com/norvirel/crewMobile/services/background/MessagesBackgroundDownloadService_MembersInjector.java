/*
 * Fills the three injected fields of MessagesBackgroundDownloadService from Dagger Provider
 * objects. The constructor or create stores one provider per field. injectMembers then asks each
 * provider for a value and assigns it through the static inject helpers. These helpers write the
 * protected fields directly, so they must sit in the service's package.
 */
package com.norvirel.crewMobile.services.background;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.db.MessagesProviderHelper;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MessagesBackgroundDownloadService_MembersInjector implements MembersInjector<MessagesBackgroundDownloadService> {
  private final Provider<MessagesProviderHelper> messagesHelperProvider;

  private final Provider<BackendProvider> backendProvider;

  private final Provider<UserData> userDataProvider;

  public MessagesBackgroundDownloadService_MembersInjector(
      Provider<MessagesProviderHelper> messagesHelperProvider,
      Provider<BackendProvider> backendProvider,
      Provider<UserData> userDataProvider) {
    this.messagesHelperProvider = messagesHelperProvider;
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<MessagesBackgroundDownloadService> create(
      Provider<MessagesProviderHelper> messagesHelperProvider,
      Provider<BackendProvider> backendProvider,
      Provider<UserData> userDataProvider) {
    return new MessagesBackgroundDownloadService_MembersInjector(
        messagesHelperProvider, backendProvider, userDataProvider);
  }

  /**
   * Each provider's get is called once per injection, in field order. Whether it returns a fresh
   * or a shared instance depends on how that binding is scoped.
   */
  @Override
  public final void injectMembers(MessagesBackgroundDownloadService instance) {
    injectMessagesHelper(instance, messagesHelperProvider.get());
    injectBackendProvider(instance, backendProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  /**
   * Public and static, so the one field can also be set without building an injector.
   */
  public static void injectMessagesHelper(
      MessagesBackgroundDownloadService instance, MessagesProviderHelper messagesHelper) {
    instance.messagesHelper = messagesHelper;
  }

  public static void injectBackendProvider(
      MessagesBackgroundDownloadService instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  public static void injectUserData(
      MessagesBackgroundDownloadService instance, UserData userData) {
    instance.userData = userData;
  }
}
