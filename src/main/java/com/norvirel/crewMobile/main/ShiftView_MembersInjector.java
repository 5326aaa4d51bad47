package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import t5.a_2;

import u5.c_2;

/**
 * Sets ShiftView's injected fields; ShiftView calls inject from its constructor, so the fields are
 * null in edit mode and before that call.
 */
@SuppressWarnings("all")
public final class ShiftView_MembersInjector implements a_2<ShiftView> {
  private final c_2<ShiftHolder> shiftHolderProvider;

  private final c_2<BackendProvider> backendProvider;

  private ShiftView_MembersInjector(c_2<ShiftHolder> shiftHolderProvider,
      c_2<BackendProvider> backendProvider) {
    this.shiftHolderProvider = shiftHolderProvider;
    this.backendProvider = backendProvider;
  }

  /**
   * The ShiftHolder provider comes first and the BackendProvider second; both have different
   * types, so a mix-up fails to compile.
   */
  public static a_2<ShiftView> create(c_2<ShiftHolder> shiftHolderProvider,
      c_2<BackendProvider> backendProvider) {
    return new ShiftView_MembersInjector(shiftHolderProvider, backendProvider);
  }

  @Override
  public void injectMembers(ShiftView instance) {
    injectShiftHolder(instance, shiftHolderProvider.get());
    injectBackendProvider(instance, backendProvider.get());
  }

  public static void injectShiftHolder(ShiftView instance, ShiftHolder shiftHolder) {
    instance.shiftHolder = shiftHolder;
  }

  public static void injectBackendProvider(ShiftView instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }
}
