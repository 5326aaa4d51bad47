/*
 * Dagger members injector that sets the userData field of an IncidentDetailsView from a provider.
 */
package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.dataModel.UserData;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class IncidentDetailsView_MembersInjector implements MembersInjector<IncidentDetailsView> {
  private final Provider<UserData> userDataProvider;

  private IncidentDetailsView_MembersInjector(Provider<UserData> userDataProvider) {
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<IncidentDetailsView> create(Provider<UserData> userDataProvider) {
    return new IncidentDetailsView_MembersInjector(userDataProvider);
  }

  @Override
  public void injectMembers(IncidentDetailsView instance) {
    // Each injection makes a fresh get() call, so whether views share one UserData depends on the
    // provider's scope.
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectUserData(IncidentDetailsView instance, UserData userData) {
    // The field is written directly, so userData must not be private for this to compile.
    instance.userData = userData;
  }
}
