/*
 * Builds the HandlerFactory from the text, refresh and all-refresh handlers. get pulls one handler
 * from each of the three providers and passes them, in that order, to
 * MainModule.provideHandlerFactory. All three providers produce Handler, so only their field
 * positions tie each one to the right @Named binding.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.push.handlers.Handler;
import com.norvirel.crewMobile.services.push.handlers.HandlerFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvideHandlerFactoryFactory implements Factory {
  private final MainModule module;

  private final Provider textHandlerProvider;

  private final Provider refreshHandlerProvider;

  private final Provider allHandlerProvider;

  private MainModule_ProvideHandlerFactoryFactory(
      MainModule module,
      Provider textHandlerProvider,
      Provider refreshHandlerProvider,
      Provider allHandlerProvider) {
    this.module = module;
    this.textHandlerProvider = textHandlerProvider;
    this.refreshHandlerProvider = refreshHandlerProvider;
    this.allHandlerProvider = allHandlerProvider;
  }

  public static MainModule_ProvideHandlerFactoryFactory create(
      MainModule module,
      Provider textHandlerProvider,
      Provider refreshHandlerProvider,
      Provider allHandlerProvider) {
    return new MainModule_ProvideHandlerFactoryFactory(module, textHandlerProvider, refreshHandlerProvider, allHandlerProvider);
  }

  public static HandlerFactory provideHandlerFactory(
      MainModule instance,
      Handler textHandler,
      Handler refreshHandler,
      Handler allHandler) {
    return Preconditions.checkNotNullFromProvides(instance.provideHandlerFactory(textHandler, refreshHandler, allHandler));
  }

  @Override
  public HandlerFactory get() {
    // The argument order must match the module method's textHandler, refreshHandler and allHandler
    // parameters. Swapping two providers would still compile and cast without error, because every
    // one returns a Handler.
    return provideHandlerFactory(module, (Handler) textHandlerProvider.get(), (Handler) refreshHandlerProvider.get(), (Handler) allHandlerProvider.get());
  }
}
