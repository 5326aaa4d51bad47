/*
 * Produces the handler bound as AllHandler on each get call. It pulls the refresh handler and the
 * refresh flag holder from their providers, then hands both to MainModule.provideAllHandler
 * through the static method. Instances come only from create, since the constructor is private.
 * The factory does no caching, so each get yields a new handler.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.push.handlers.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvideAllHandlerFactory implements Factory {
  private final MainModule module;

  private final Provider messageAndShiftHandlerProvider;

  private final Provider refreshFlagHolderProvider;

  private MainModule_ProvideAllHandlerFactory(
      MainModule module,
      Provider messageAndShiftHandlerProvider,
      Provider refreshFlagHolderProvider) {
    this.module = module;
    this.messageAndShiftHandlerProvider = messageAndShiftHandlerProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
  }

  public static MainModule_ProvideAllHandlerFactory create(
      MainModule module,
      Provider messageAndShiftHandlerProvider,
      Provider refreshFlagHolderProvider) {
    return new MainModule_ProvideAllHandlerFactory(module, messageAndShiftHandlerProvider, refreshFlagHolderProvider);
  }

  /**
   * The module result goes through Preconditions.checkNotNullFromProvides before it is returned.
   */
  public static Handler provideAllHandler(
      MainModule instance,
      Handler messageAndShiftHandler,
      RefreshFlagHolder refreshFlagHolder) {
    return Preconditions.checkNotNullFromProvides(instance.provideAllHandler(messageAndShiftHandler, refreshFlagHolder));
  }

  @Override
  public Handler get() {
    // Dependencies come from raw Providers, so each result is cast; a provider bound to the wrong
    // type fails here with ClassCastException.
    return provideAllHandler(module, (Handler) messageAndShiftHandlerProvider.get(), (RefreshFlagHolder) refreshFlagHolderProvider.get());
  }
}
