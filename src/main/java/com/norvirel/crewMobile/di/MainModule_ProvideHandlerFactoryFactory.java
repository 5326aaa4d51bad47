package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.push.handlers.Handler;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactory;

import u5.b_2;
import u5.c_2;

/**
 * Assembles the HandlerFactory from three separately supplied handlers.
 */
public final class MainModule_ProvideHandlerFactoryFactory implements c_2 {
  private final MainModule module;

  private final c_2 textHandlerProvider;

  private final c_2 refreshHandlerProvider;

  private final c_2 allHandlerProvider;

  private MainModule_ProvideHandlerFactoryFactory(
      MainModule module,
      c_2 textHandlerProvider,
      c_2 refreshHandlerProvider,
      c_2 allHandlerProvider) {
    this.module = module;
    this.textHandlerProvider = textHandlerProvider;
    this.refreshHandlerProvider = refreshHandlerProvider;
    this.allHandlerProvider = allHandlerProvider;
  }

  public static MainModule_ProvideHandlerFactoryFactory create(
      MainModule module,
      c_2 textHandlerProvider,
      c_2 refreshHandlerProvider,
      c_2 allHandlerProvider) {
    return new MainModule_ProvideHandlerFactoryFactory(module, textHandlerProvider, refreshHandlerProvider, allHandlerProvider);
  }

  /**
   * Argument order must match text, refresh, all. All three are the same Handler type, so a swap
   * would compile silently.
   */
  public static HandlerFactory provideHandlerFactory(
      MainModule instance,
      Handler textHandler,
      Handler refreshHandler,
      Handler allHandler) {
    HandlerFactory factory = instance.provideHandlerFactory(textHandler, refreshHandler, allHandler);
    b_2.a(factory);
    return factory;
  }

  @Override
  public HandlerFactory get() {
    // All three providers are queried on each call. Each one may build a new handler.
    return provideHandlerFactory(module, (Handler) textHandlerProvider.get(), (Handler) refreshHandlerProvider.get(), (Handler) allHandlerProvider.get());
  }
}
