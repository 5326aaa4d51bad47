/*
 * Supplies the handler bound as RefreshShiftAndMessageHandler. get draws a MessageManager and a
 * ShiftsDownloader from their providers and passes them to MainModule.provideRefreshHandler.
 * Neither this factory nor the module method is scoped, so each binding that takes this handler,
 * such as AllHandler or HandlerFactory, receives its own instance.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.handlers.Handler;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

public final class MainModule_ProvideRefreshHandlerFactory implements Factory {
  private final MainModule module;

  private final Provider messageManagerProvider;

  private final Provider shiftsDownloaderProvider;

  private MainModule_ProvideRefreshHandlerFactory(
      MainModule module,
      Provider messageManagerProvider,
      Provider shiftsDownloaderProvider) {
    this.module = module;
    this.messageManagerProvider = messageManagerProvider;
    this.shiftsDownloaderProvider = shiftsDownloaderProvider;
  }

  public static MainModule_ProvideRefreshHandlerFactory create(MainModule module,
      Provider messageManagerProvider, Provider shiftsDownloaderProvider) {
    return new MainModule_ProvideRefreshHandlerFactory(module, messageManagerProvider, shiftsDownloaderProvider);
  }

  public static Handler provideRefreshHandler(MainModule instance,
      MessageManager messageManager, ShiftsDownloader shiftsDownloader) {
    return Preconditions.checkNotNullFromProvides(instance.provideRefreshHandler(messageManager, shiftsDownloader));
  }

  @Override
  public Handler get() {
    // Casting the raw Provider results ties each provider to its parameter, so a provider passed
    // to create in the wrong slot fails here with ClassCastException.
    return provideRefreshHandler(module, (MessageManager) messageManagerProvider.get(), (ShiftsDownloader) shiftsDownloaderProvider.get());
  }
}
