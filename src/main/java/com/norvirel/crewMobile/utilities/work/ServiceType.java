/*
 * Chooses which service ServiceRunnerWorker calls; the names also build WorkManager tags.
 */
package com.norvirel.crewMobile.utilities.work;

public enum ServiceType {
	MESSAGES_BACKGROUND_DOWNLOAD,
	SHIFTS_BACKGROUND_DOWNLOAD,
	SERVER_PINGER,
}
