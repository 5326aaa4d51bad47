/*
 * Builds RefreshAllHandler instances for Dagger from two providers. Each get call takes a new
 * value from both providers and passes them, with the delegate handler first and the flag holder
 * second, to newInstance. When the flag-holder provider returns the same RefreshFlagHolder each
 * time, every handler built here writes to that one shared flag. The constructor is private, so
 * create is the only way to get this factory.
 */
package com.norvirel.crewMobile.services.push.handlers;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class RefreshAllHandler_Factory implements Factory {
  private final Provider refreshShiftAndMessageHandlerProvider;

  private final Provider refreshFlagHolderProvider;

  private RefreshAllHandler_Factory(Provider refreshShiftAndMessageHandlerProvider,
      Provider refreshFlagHolderProvider) {
    this.refreshShiftAndMessageHandlerProvider = refreshShiftAndMessageHandlerProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
  }

  @Override
  public RefreshAllHandler get() {
    // The raw providers force casts; the order matches the RefreshAllHandler constructor.
    return newInstance((Handler) refreshShiftAndMessageHandlerProvider.get(),
        (RefreshFlagHolder) refreshFlagHolderProvider.get());
  }

  public static RefreshAllHandler_Factory create(
      Provider refreshShiftAndMessageHandlerProvider,
      Provider refreshFlagHolderProvider) {
    return new RefreshAllHandler_Factory(refreshShiftAndMessageHandlerProvider, refreshFlagHolderProvider);
  }

  public static RefreshAllHandler newInstance(Handler refreshShiftAndMessageHandler,
      RefreshFlagHolder refreshFlagHolder) {
    return new RefreshAllHandler(refreshShiftAndMessageHandler, refreshFlagHolder);
  }
}
