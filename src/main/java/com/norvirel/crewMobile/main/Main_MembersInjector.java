/*
 * Fills Main's nine injected fields from nine providers. create builds the injector, and
 * injectMembers asks each provider for a value in a fixed order and assigns it through the
 * matching static method. Each static method can also set one field on its own. Every
 * injectMembers call asks every provider again, so whether Main receives a new or a shared object
 * is up to each provider. The fields are written directly, so Main must keep them accessible to
 * this package.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.configuration.ConfigurationManager;
import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.logo.LogoManager;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.push.RefreshFlagHolder;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import dagger.MembersInjector;

import dagger.internal.Provider;

/**
 * Suppresses all compiler warnings for this class.
 */
@SuppressWarnings("all")
public final class Main_MembersInjector implements MembersInjector<Main> {
  private final Provider<ShiftHolder> shiftHolderProvider;

  private final Provider<MessagesHolder> messagesHolderProvider;

  private final Provider<BackendProvider> backendProvider;

  private final Provider<UserData> userDataProvider;

  private final Provider<LogoManager> logoManagerProvider;

  private final Provider<RefreshFlagHolder> refreshFlagHolderProvider;

  private final Provider<ConfigurationManager> configurationManagerProvider;

  private final Provider<MessageManager> messageManagerProvider;

  private final Provider<ShiftsDownloader> shiftsDownloaderProvider;

  /**
   * Private, so instances come only from create; each provider is stored in the field of the same
   * name.
   */
  private Main_MembersInjector(Provider<ShiftHolder> shiftHolderProvider, Provider<MessagesHolder> messagesHolderProvider, Provider<BackendProvider> backendProvider, Provider<UserData> userDataProvider, Provider<LogoManager> logoManagerProvider, Provider<RefreshFlagHolder> refreshFlagHolderProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<MessageManager> messageManagerProvider, Provider<ShiftsDownloader> shiftsDownloaderProvider) {
    this.shiftHolderProvider = shiftHolderProvider;
    this.messagesHolderProvider = messagesHolderProvider;
    this.backendProvider = backendProvider;
    this.userDataProvider = userDataProvider;
    this.logoManagerProvider = logoManagerProvider;
    this.refreshFlagHolderProvider = refreshFlagHolderProvider;
    this.configurationManagerProvider = configurationManagerProvider;
    this.messageManagerProvider = messageManagerProvider;
    this.shiftsDownloaderProvider = shiftsDownloaderProvider;
  }

  /**
   * The providers are only stored here; none is asked for a value until injectMembers runs.
   */
  public static MembersInjector<Main> create(Provider<ShiftHolder> shiftHolderProvider, Provider<MessagesHolder> messagesHolderProvider, Provider<BackendProvider> backendProvider, Provider<UserData> userDataProvider, Provider<LogoManager> logoManagerProvider, Provider<RefreshFlagHolder> refreshFlagHolderProvider, Provider<ConfigurationManager> configurationManagerProvider, Provider<MessageManager> messageManagerProvider, Provider<ShiftsDownloader> shiftsDownloaderProvider) {
    return new Main_MembersInjector(shiftHolderProvider, messagesHolderProvider, backendProvider, userDataProvider, logoManagerProvider, refreshFlagHolderProvider, configurationManagerProvider, messageManagerProvider, shiftsDownloaderProvider);
  }

  @Override
  public void injectMembers(Main instance) {
    injectShiftHolder(instance, shiftHolderProvider.get());
    injectMessagesHolder(instance, messagesHolderProvider.get());
    injectBackendProvider(instance, backendProvider.get());
    injectUserData(instance, userDataProvider.get());
    injectLogoManager(instance, logoManagerProvider.get());
    injectRefreshFlagHolder(instance, refreshFlagHolderProvider.get());
    injectConfigurationManager(instance, configurationManagerProvider.get());
    injectMessageManager(instance, messageManagerProvider.get());
    injectShiftsDownloader(instance, shiftsDownloaderProvider.get());
  }

  /**
   * This and the other static setters assign without any check, so a null value overwrites
   * whatever the field held.
   */
  public static void injectShiftHolder(Main instance, ShiftHolder shiftHolder) {
    instance.shiftHolder = shiftHolder;
  }

  public static void injectMessagesHolder(Main instance, MessagesHolder messagesHolder) {
    instance.messagesHolder = messagesHolder;
  }

  public static void injectBackendProvider(Main instance, BackendProvider backendProvider) {
    instance.backendProvider = backendProvider;
  }

  public static void injectUserData(Main instance, UserData userData) {
    instance.userData = userData;
  }

  public static void injectLogoManager(Main instance, LogoManager logoManager) {
    instance.logoManager = logoManager;
  }

  public static void injectRefreshFlagHolder(Main instance, RefreshFlagHolder refreshFlagHolder) {
    instance.refreshFlagHolder = refreshFlagHolder;
  }

  public static void injectConfigurationManager(Main instance,
      ConfigurationManager configurationManager) {
    instance.configurationManager = configurationManager;
  }

  public static void injectMessageManager(Main instance, MessageManager messageManager) {
    instance.messageManager = messageManager;
  }

  public static void injectShiftsDownloader(Main instance, ShiftsDownloader shiftsDownloader) {
    instance.shiftsDownloader = shiftsDownloader;
  }
}
