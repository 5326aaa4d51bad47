/*
 * Supplies MessagesHolder instances to Dagger by feeding an Application and a MessageManager, each
 * pulled from its own provider, into DataModule.providesMessagesHolder. create captures the module
 * and both providers. Every get() resolves both dependencies afresh before the module is called.
 */
package com.norvirel.crewMobile.dataModel;

import android.app.Application;

import com.norvirel.crewMobile.services.messages.MessageManager;

import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class DataModule_ProvidesMessagesHolderFactory implements Provider {
  private final DataModule module;

  private final Provider applicationProvider;

  private final Provider messageManagerProvider;

  private DataModule_ProvidesMessagesHolderFactory(DataModule module,
      Provider applicationProvider, Provider messageManagerProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.messageManagerProvider = messageManagerProvider;
  }

  public static DataModule_ProvidesMessagesHolderFactory create(DataModule module,
      Provider applicationProvider, Provider messageManagerProvider) {
    return new DataModule_ProvidesMessagesHolderFactory(module, applicationProvider, messageManagerProvider);
  }

  /**
   * Static form. The arguments go to the module unchanged, and its result goes through
   * Preconditions.checkNotNullFromProvides.
   */
  public static MessagesHolder providesMessagesHolder(DataModule instance, Application application,
      MessageManager messageManager) {
    return Preconditions.checkNotNullFromProvides(instance.providesMessagesHolder(application, messageManager));
  }

  @Override
  public MessagesHolder get() {
    // Java evaluates arguments left to right, so the Application provider is asked before the
    // MessageManager provider. Both casts go unchecked at compile time because the providers are
    // raw, so a wrongly typed binding only fails here, at run time.
    return providesMessagesHolder(module, (Application) applicationProvider.get(), (MessageManager) messageManagerProvider.get());
  }
}
