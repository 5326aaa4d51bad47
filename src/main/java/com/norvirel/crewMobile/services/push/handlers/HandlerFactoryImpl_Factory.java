/*
 * Builds HandlerFactoryImpl instances for Dagger from three handler providers. Each get call asks
 * every provider for a value and passes them, in constructor order, to newInstance, so the
 * handlers come from whatever the providers return at that time. create is the only way to obtain
 * this factory, since its constructor is private.
 */
package com.norvirel.crewMobile.services.push.handlers;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class HandlerFactoryImpl_Factory implements Factory {
  private final Provider textHandlerProvider;

  private final Provider refreshHandlerProvider;

  private final Provider allHandlerProvider;

  /**
   * Private, so instances are made only through create.
   */
  private HandlerFactoryImpl_Factory(Provider textHandlerProvider,
      Provider refreshHandlerProvider, Provider allHandlerProvider) {
    this.textHandlerProvider = textHandlerProvider;
    this.refreshHandlerProvider = refreshHandlerProvider;
    this.allHandlerProvider = allHandlerProvider;
  }

  @Override
  public HandlerFactoryImpl get() {
    // The argument order must match the HandlerFactoryImpl constructor: text, refresh
    // shift-and-message, then refresh-all.
    return newInstance((Handler) textHandlerProvider.get(), (Handler) refreshHandlerProvider.get(),
        (Handler) allHandlerProvider.get());
  }

  public static HandlerFactoryImpl_Factory create(Provider textHandlerProvider,
      Provider refreshHandlerProvider, Provider allHandlerProvider) {
    return new HandlerFactoryImpl_Factory(textHandlerProvider, refreshHandlerProvider, allHandlerProvider);
  }

  /**
   * Static entry that builds the instance directly from already-obtained handlers, without
   * providers.
   */
  public static HandlerFactoryImpl newInstance(Handler textHandler, Handler refreshHandler,
      Handler allHandler) {
    return new HandlerFactoryImpl(textHandler, refreshHandler, allHandler);
  }
}
