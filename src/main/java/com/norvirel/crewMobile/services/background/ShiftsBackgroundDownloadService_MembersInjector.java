/*
 * Fills the three injected fields of ShiftsBackgroundDownloadService from Dagger Provider objects.
 * The constructor or create keeps one provider per field. injectMembers takes a value from each
 * provider and assigns it through the static inject helpers. These helpers write the protected
 * fields directly and so depend on sharing the service's package.
 */
package com.norvirel.crewMobile.services.background;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ShiftsBackgroundDownloadService_MembersInjector implements MembersInjector<ShiftsBackgroundDownloadService> {
  private final Provider<ShiftHolder> shiftHolderProvider;

  private final Provider<BackendProvider> backendProvider;

  private final Provider<UserData> userDataProvider;

  public ShiftsBackgroundDownloadService_MembersInjector(
      Provider<ShiftHolder> shiftHolderProvider,
      Provider<BackendProvider> backendProvider,
      Provider<UserData> userDataProvider) {
    this.shiftHolderProvider = shiftHolderProvider;
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
  }

  public static MembersInjector<ShiftsBackgroundDownloadService> create(
      Provider<ShiftHolder> shiftHolderProvider,
      Provider<BackendProvider> backendProvider,
      Provider<UserData> userDataProvider) {
    return new ShiftsBackgroundDownloadService_MembersInjector(
        shiftHolderProvider, backendProvider, userDataProvider);
  }

  /**
   * Called once per service instance; the values come from get on each provider, in field order. A
   * fresh or shared instance depends on the binding's scope.
   */
  @Override
  public final void injectMembers(ShiftsBackgroundDownloadService instance) {
    injectShiftHolder(instance, shiftHolderProvider.get());
    injectBackendProvider(instance, backendProvider.get());
    injectUserData(instance, userDataProvider.get());
  }

  public static void injectShiftHolder(
      ShiftsBackgroundDownloadService instance, ShiftHolder shiftHolder) {
    instance.shiftHolder = shiftHolder;
  }

  public static void injectBackendProvider(
      ShiftsBackgroundDownloadService instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  public static void injectUserData(
      ShiftsBackgroundDownloadService instance, UserData userData) {
    instance.userData = userData;
  }
}
