/*
 * Supplies the handler bound as TextHandler. Neither this factory nor its module method keeps the
 * result, so each get call produces a new TextHandler.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.push.handlers.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvideTextHandlerFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvideTextHandlerFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideTextHandlerFactory create(MainModule module) {
    return new MainModule_ProvideTextHandlerFactory(module);
  }

  public static Handler provideTextHandler(MainModule instance) {
    // The handler goes through Preconditions.checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.provideTextHandler());
  }

  @Override
  public Handler get() {
    // The module is the only state here. No provider arguments are needed because TextHandler is
    // built with none.
    return provideTextHandler(module);
  }
}
