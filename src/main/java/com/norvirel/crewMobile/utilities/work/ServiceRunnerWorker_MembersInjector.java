/*
 * Fills the three service fields of a ServiceRunnerWorker from Dagger providers. create stores one
 * provider per field. injectMembers then asks each provider for a value and writes it through the
 * static setters, which other injection code can also call directly with ready instances. Direct
 * field writes compile because the fields are protected and this class shares the worker's
 * package.
 */
package com.norvirel.crewMobile.utilities.work;

import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class ServiceRunnerWorker_MembersInjector implements MembersInjector<ServiceRunnerWorker> {

	private final Provider<MessageManager> messageManagerProvider;
	private final Provider<PrimaryServerPinger> primaryServerPingerProvider;
	private final Provider<ShiftsDownloader> shiftsDownloaderProvider;

	/**
	 * The parameters run messages, shifts, pinger, which differs from the field declaration order.
	 * Because the three provider types differ, passing them in the wrong order fails to compile
	 * rather than wiring the wrong service.
	 */
	private ServiceRunnerWorker_MembersInjector(Provider<MessageManager> messageManagerProvider, Provider<ShiftsDownloader> shiftsDownloaderProvider, Provider<PrimaryServerPinger> primaryServerPingerProvider) {
		this.messageManagerProvider = messageManagerProvider;
		this.shiftsDownloaderProvider = shiftsDownloaderProvider;
		this.primaryServerPingerProvider = primaryServerPingerProvider;
	}

	public static MembersInjector<ServiceRunnerWorker> create(Provider<MessageManager> messageManagerProvider, Provider<ShiftsDownloader> shiftsDownloaderProvider, Provider<PrimaryServerPinger> primaryServerPingerProvider) {
		return new ServiceRunnerWorker_MembersInjector(messageManagerProvider, shiftsDownloaderProvider, primaryServerPingerProvider);
	}

	public static void injectMessageManager(ServiceRunnerWorker instance, MessageManager messageManager) {
		instance.messageManager = messageManager;
	}

	public static void injectPrimaryServerPinger(ServiceRunnerWorker instance, PrimaryServerPinger primaryServerPinger) {
		instance.primaryServerPinger = primaryServerPinger;
	}

	public static void injectShiftsDownloader(ServiceRunnerWorker instance, ShiftsDownloader shiftsDownloader) {
		instance.shiftsDownloader = shiftsDownloader;
	}

	@Override
	public void injectMembers(ServiceRunnerWorker instance) {
		// get() is called on every injection, so whether each worker receives a fresh or a shared
		// instance depends on how each provider is scoped.
		injectMessageManager(instance, messageManagerProvider.get());
		injectShiftsDownloader(instance, shiftsDownloaderProvider.get());
		injectPrimaryServerPinger(instance, primaryServerPingerProvider.get());
	}
}
