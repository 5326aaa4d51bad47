/*
 * Sets ShiftView's two injected fields from providers. injectMembers asks each provider once per
 * call, first for the shift holder and then for the backend provider, and each static method
 * assigns its field directly.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

@SuppressWarnings("all")
public final class ShiftView_MembersInjector implements MembersInjector<ShiftView> {
  private final Provider<ShiftHolder> shiftHolderProvider;

  private final Provider<BackendProvider> backendProvider;

  private ShiftView_MembersInjector(Provider<ShiftHolder> shiftHolderProvider,
      Provider<BackendProvider> backendProvider) {
    this.shiftHolderProvider = shiftHolderProvider;
    this.backendProvider = backendProvider;
  }

  /**
   * The providers are only stored here; none is asked for a value until injectMembers.
   */
  public static MembersInjector<ShiftView> create(Provider<ShiftHolder> shiftHolderProvider,
      Provider<BackendProvider> backendProvider) {
    return new ShiftView_MembersInjector(shiftHolderProvider, backendProvider);
  }

  @Override
  public void injectMembers(ShiftView instance) {
    injectShiftHolder(instance, shiftHolderProvider.get());
    injectBackendProvider(instance, backendProvider.get());
  }

  /**
   * Writes the protected field directly, which works because this class is in the same package as
   * ShiftView.
   */
  public static void injectShiftHolder(ShiftView instance, ShiftHolder shiftHolder) {
    instance.shiftHolder = shiftHolder;
  }

  public static void injectBackendProvider(ShiftView instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }
}
