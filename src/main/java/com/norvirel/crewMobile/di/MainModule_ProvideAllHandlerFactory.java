package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.push.handlers.Handler;

import u5.b_2;
import u5.c_2;

/**
 * Builds a RefreshAllHandler from the two providers each time get is called. No caching happens
 * here.
 */
public final class MainModule_ProvideAllHandlerFactory implements c_2 {
  private final MainModule module;

  private final c_2 messageAndShiftHandlerProvider;

  private final c_2 refreshFlagHolderProvider;

  private MainModule_ProvideAllHandlerFactory(
      MainModule module,
      c_2 messageAndShiftHandlerProvider,
      c_2 refreshFlagHolderProvider) {
    this.module = module;
    this.messageAndShiftHandlerProvider = messageAndShiftHandlerProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
  }

  public static MainModule_ProvideAllHandlerFactory create(
      MainModule module,
      c_2 messageAndShiftHandlerProvider,
      c_2 refreshFlagHolderProvider) {
    return new MainModule_ProvideAllHandlerFactory(module, messageAndShiftHandlerProvider, refreshFlagHolderProvider);
  }

  /**
   * The module result goes through b_2.a before it is returned.
   */
  public static Handler provideAllHandler(
      MainModule instance,
      Handler messageAndShiftHandler,
      RefreshFlagHolder refreshFlagHolder) {
    Handler handler = instance.provideAllHandler(messageAndShiftHandler, refreshFlagHolder);
    b_2.a(handler);
    return handler;
  }

  @Override
  public Handler get() {
    // Both dependencies are pulled on every call. The casts require the providers to yield these
    // exact types.
    return provideAllHandler(module, (Handler) messageAndShiftHandlerProvider.get(), (RefreshFlagHolder) refreshFlagHolderProvider.get());
  }
}
