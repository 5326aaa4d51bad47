/*
 * Sets the two injected fields of a NotificationServiceExtension from Dagger providers. Every
 * injectMembers call takes a new value from each provider, first userData and then handlerFactory.
 */
package com.norvirel.crewMobile.services.push;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactory;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class NotificationServiceExtension_MembersInjector implements MembersInjector {
  /**
   * Supplies the UserData; it is cast on each use because the provider type is raw.
   */
  private final Provider userDataProvider;

  private final Provider handlerFactoryProvider;

  private NotificationServiceExtension_MembersInjector(Provider userDataProvider,
      Provider handlerFactoryProvider) {
    this.userDataProvider = userDataProvider;
    this.handlerFactoryProvider = handlerFactoryProvider;
  }

  @Override
  public void injectMembers(Object instance) {
    // The raw MembersInjector interface passes Object, so the call is cast and forwarded to the
    // typed overload.
    injectMembers((NotificationServiceExtension) instance);
  }

  public void injectMembers(NotificationServiceExtension instance) {
    injectUserData(instance, (UserData) userDataProvider.get());
    injectHandlerFactory(instance, (HandlerFactory) handlerFactoryProvider.get());
  }

  public static MembersInjector create(
      Provider userDataProvider, Provider handlerFactoryProvider) {
    return new NotificationServiceExtension_MembersInjector(userDataProvider, handlerFactoryProvider);
  }

  public static void injectHandlerFactory(NotificationServiceExtension instance,
      HandlerFactory handlerFactory) {
    instance.handlerFactory = handlerFactory;
  }

  /**
   * Writes the package-private field directly, which works only because this class is in the same
   * package.
   */
  public static void injectUserData(NotificationServiceExtension instance, UserData userData) {
    instance.userData = userData;
  }
}
