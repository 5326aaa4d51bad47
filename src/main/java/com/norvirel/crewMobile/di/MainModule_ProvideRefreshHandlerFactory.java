package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.handlers.Handler;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import u5.b_2;
import u5.c_2;

/**
 * Combines a message manager and a shifts downloader into one handler on every get.
 */
public final class MainModule_ProvideRefreshHandlerFactory implements c_2 {
  private final MainModule module;

  private final c_2 messageManagerProvider;

  private final c_2 shiftsDownloaderProvider;

  private MainModule_ProvideRefreshHandlerFactory(
      MainModule module,
      c_2 messageManagerProvider,
      c_2 shiftsDownloaderProvider) {
    this.module = module;
    this.messageManagerProvider = messageManagerProvider;
    this.shiftsDownloaderProvider = shiftsDownloaderProvider;
  }

  public static MainModule_ProvideRefreshHandlerFactory create(MainModule module,
      c_2 messageManagerProvider, c_2 shiftsDownloaderProvider) {
    return new MainModule_ProvideRefreshHandlerFactory(module, messageManagerProvider, shiftsDownloaderProvider);
  }

  /**
   * Parameter order is message manager first, shifts downloader second, matching the module
   * method.
   */
  public static Handler provideRefreshHandler(MainModule instance,
      MessageManager messageManager, ShiftsDownloader shiftsDownloader) {
    Handler handler = instance.provideRefreshHandler(messageManager, shiftsDownloader);
    b_2.a(handler);
    return handler;
  }

  @Override
  public Handler get() {
    // Both upstream providers are called each time, so their own scoping decides instance sharing.
    return provideRefreshHandler(module, (MessageManager) messageManagerProvider.get(), (ShiftsDownloader) shiftsDownloaderProvider.get());
  }
}
