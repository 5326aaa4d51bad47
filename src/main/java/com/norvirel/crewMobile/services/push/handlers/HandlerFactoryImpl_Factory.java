package com.norvirel.crewMobile.services.push.handlers;

import u5.c_2;

/**
 * Provider that builds a new HandlerFactoryImpl on each get() call, with three handlers in the
 * order text, refresh, all.
 */
public final class HandlerFactoryImpl_Factory implements c_2 {
  private final c_2 textHandlerProvider;

  private final c_2 refreshHandlerProvider;

  private final c_2 allHandlerProvider;

  private HandlerFactoryImpl_Factory(c_2 textHandlerProvider,
      c_2 refreshHandlerProvider, c_2 allHandlerProvider) {
    this.textHandlerProvider = textHandlerProvider;
    this.refreshHandlerProvider = refreshHandlerProvider;
    this.allHandlerProvider = allHandlerProvider;
  }

  @Override
  public HandlerFactoryImpl get() {
    // Argument order must match the constructor's text, refresh, all order, since all three have
    // the same Handler type.
    return newInstance((Handler) textHandlerProvider.get(), (Handler) refreshHandlerProvider.get(),
        (Handler) allHandlerProvider.get());
  }

  public static HandlerFactoryImpl_Factory create(c_2 textHandlerProvider,
      c_2 refreshHandlerProvider, c_2 allHandlerProvider) {
    return new HandlerFactoryImpl_Factory(textHandlerProvider, refreshHandlerProvider, allHandlerProvider);
  }

  /**
   * Builds the factory directly from the given handlers, without any provider.
   */
  public static HandlerFactoryImpl newInstance(Handler textHandler, Handler refreshHandler,
      Handler allHandler) {
    return new HandlerFactoryImpl(textHandler, refreshHandler, allHandler);
  }
}
