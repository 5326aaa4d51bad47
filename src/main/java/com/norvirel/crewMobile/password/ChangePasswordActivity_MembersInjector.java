/*
 * Fills ChangePasswordActivity's injected fields from Dagger providers. create stores the two
 * providers. injectMembers calls get on each and writes the results through the static inject
 * methods, the backend provider first and then the user data.
 */
package com.norvirel.crewMobile.password;

import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
   private final Provider<BackendProvider> backendProvider;
   private final Provider<UserData> userDataProvider;

   /**
    * Private, so instances come only from create.
    */
   private ChangePasswordActivity_MembersInjector(Provider<BackendProvider> backendProvider, Provider<UserData> userDataProvider) {
      this.backendProvider = backendProvider;
      this.userDataProvider = userDataProvider;
   }

   public static MembersInjector<ChangePasswordActivity> create(Provider<BackendProvider> backendProvider, Provider<UserData> userDataProvider) {
      return new ChangePasswordActivity_MembersInjector(backendProvider, userDataProvider);
   }

   /**
    * Static, so a field can be set directly from an existing value without a provider.
    */
   public static void injectBackendProvider(ChangePasswordActivity activity, BackendProvider backendProvider) {
      activity.backendProvider = backendProvider;
   }

   public static void injectUserData(ChangePasswordActivity activity, UserData userData) {
      activity.userData = userData;
   }

   /**
    * Calls get on every injection, so each activity receives whatever the providers return at that
    * moment.
    */
   public void injectMembers(ChangePasswordActivity activity) {
      injectBackendProvider(activity, this.backendProvider.get());
      injectUserData(activity, this.userDataProvider.get());
   }
}
