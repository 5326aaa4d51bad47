package com.norvirel.crewMobile.utilities.work;

import androidx.appcompat.app.k0_2;

import c2.Constraints;
import c2.Data;
import c2.WorkManager;
import c2.e0_2;
import c2.f_2;
import c2.k_2;

import com.norvirel.crewMobile.CrewMobileApplication;

import d2.WorkManagerImpl;
import d2.g0_2;

import java.util.LinkedHashSet;
import java.util.List;
import java.util.concurrent.TimeUnit;

import l2.WorkSpec;

import w5.o_2;

/**
 * Schedules and cancels ServiceRunnerWorker requests, one tag per ServiceType.
 */
public class WorkManagerUtils {
	public static void cancelMessagesDownloadTask() {
		// Cancellation finds requests only by the tag from getTagForType, so it must stay in step
		// with scheduleWorker.
		WorkManager.getInstance(CrewMobileApplication.getContext()).d(getTagForType(ServiceType.MESSAGES_BACKGROUND_DOWNLOAD));
		WorkManager.getInstance(CrewMobileApplication.getContext()).h();
	}

	public static void cancelPingerTask() {
		WorkManager.getInstance(CrewMobileApplication.getContext()).d(getTagForType(ServiceType.SERVER_PINGER));
		WorkManager.getInstance(CrewMobileApplication.getContext()).h();
	}

	public static void cancelShiftsDownloadTask() {
		WorkManager.getInstance(CrewMobileApplication.getContext()).d(getTagForType(ServiceType.SHIFTS_BACKGROUND_DOWNLOAD));
		WorkManager.getInstance(CrewMobileApplication.getContext()).h();
	}

	private static String getTagForType(ServiceType type) {
		// Example: SERVER_PINGER gives the tag "SERVER_PINGERworker".
		return type.name() + "worker";
	}

	/**
	 * The int is widened to long for scheduleWorker. The value is a delay in minutes.
	 */
	public static void scheduleMessagesDownloadTask(int minutes) {
		scheduleWorker(minutes, ServiceType.MESSAGES_BACKGROUND_DOWNLOAD);
	}

	public static void schedulePingerTask(long minutes) {
		scheduleWorker(minutes, ServiceType.SERVER_PINGER);
	}

	public static void scheduleShiftsDownloadTask(long minutes) {
		scheduleWorker(minutes, ServiceType.SHIFTS_BACKGROUND_DOWNLOAD);
	}

	/**
	 * Builds one delayed ServiceRunnerWorker request for the given type and enqueues it. The delay
	 * is in minutes, so 15 means 15 minutes.
	 */
	public static void scheduleWorker(long delay, ServiceType type) {
		f_2 constraintsBuilder = new f_2();
		constraintsBuilder.b();

		k_2 inputData = new k_2();
		// The type is stored by name, so ServiceRunnerWorker reads it back with valueOf under the
		// same key.
		inputData.a.put(ServiceRunnerWorker.WORK_TYPE_PARAM, type.name());

		String tag = getTagForType(type);

		k0_2 requestBuilder = new k0_2(ServiceRunnerWorker.class);
		// Tag the request so the cancel methods can find it by type
		((LinkedHashSet) requestBuilder.d).add(tag);
		Data data = inputData.a();
		((WorkSpec) requestBuilder.c).e = data;
		Constraints constraints = constraintsBuilder.a();
		((WorkSpec) requestBuilder.c).j = constraints;
		// TimeUnit.MINUTES makes the unit of delay minutes rather than milliseconds.
		requestBuilder.H(delay, TimeUnit.MINUTES);
		e0_2 workRequest = requestBuilder.j();

		// Enqueue the single request
		WorkManagerImpl workManager = WorkManager.getInstance(CrewMobileApplication.getContext());
		// The list holds the single request built above.
		List requests = o_2.b(workRequest);
		if (requests.isEmpty()) {
			// A guard against enqueueing an empty list. With one request here it is never empty.
			throw new IllegalArgumentException("enqueue needs at least one WorkRequest.");
		}
		new g0_2(workManager, null, requests).a();
	}
}
