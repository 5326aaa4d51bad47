/*
 * Supplies a RefreshFlagHolder from MainModule. The all-refresh handler takes one, and one holder
 * is shared across the graph because of the @Singleton on the module method, not because of this
 * factory, which caches nothing.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.push.RefreshFlagHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MainModule_ProvidesRefreshFlagHolderFactory implements Factory {
  private final MainModule module;

  private MainModule_ProvidesRefreshFlagHolderFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvidesRefreshFlagHolderFactory create(MainModule module) {
    return new MainModule_ProvidesRefreshFlagHolderFactory(module);
  }

  public static RefreshFlagHolder providesRefreshFlagHolder(MainModule instance) {
    // The holder passes through Preconditions.checkNotNullFromProvides before return.
    return Preconditions.checkNotNullFromProvides(instance.providesRefreshFlagHolder());
  }

  @Override
  public RefreshFlagHolder get() {
    return providesRefreshFlagHolder(module);
  }
}
