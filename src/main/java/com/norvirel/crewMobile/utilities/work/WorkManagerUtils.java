/*
 * Schedules and cancels one-shot ServiceRunnerWorker runs through WorkManager. scheduleWorker
 * builds a request that waits the given number of minutes and needs a connected network. The
 * request carries the type name under WORK_TYPE_PARAM and is tagged with that name plus "worker".
 * Each cancel method cancels all work with its tag and then prunes finished work. Each schedule
 * call enqueues a new request, so repeated calls add runs rather than replacing one.
 */
package com.norvirel.crewMobile.utilities.work;

import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.NetworkType;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import com.norvirel.crewMobile.CrewMobileApplication;

import java.util.concurrent.TimeUnit;

public class WorkManagerUtils {
	public static void cancelMessagesDownloadTask() {
		WorkManager.getInstance(CrewMobileApplication.getContext()).cancelAllWorkByTag(getTagForType(ServiceType.MESSAGES_BACKGROUND_DOWNLOAD));
		// pruneWork clears all finished work from WorkManager's records, including the entries
		// just cancelled, not only work carrying this tag.
		WorkManager.getInstance(CrewMobileApplication.getContext()).pruneWork();
	}

	public static void cancelPingerTask() {
		WorkManager.getInstance(CrewMobileApplication.getContext()).cancelAllWorkByTag(getTagForType(ServiceType.SERVER_PINGER));
		WorkManager.getInstance(CrewMobileApplication.getContext()).pruneWork();
	}

	public static void cancelShiftsDownloadTask() {
		WorkManager.getInstance(CrewMobileApplication.getContext()).cancelAllWorkByTag(getTagForType(ServiceType.SHIFTS_BACKGROUND_DOWNLOAD));
		WorkManager.getInstance(CrewMobileApplication.getContext()).pruneWork();
	}

	private static String getTagForType(ServiceType type) {
		// For example, SERVER_PINGER gives the tag "SERVER_PINGERworker", which must match between
		// scheduling and cancelling.
		return type.name() + "worker";
	}

	public static void scheduleMessagesDownloadTask(int minutes) {
		scheduleWorker(minutes, ServiceType.MESSAGES_BACKGROUND_DOWNLOAD);
	}

	public static void schedulePingerTask(long minutes) {
		scheduleWorker(minutes, ServiceType.SERVER_PINGER);
	}

	public static void scheduleShiftsDownloadTask(long minutes) {
		scheduleWorker(minutes, ServiceType.SHIFTS_BACKGROUND_DOWNLOAD);
	}

	public static void scheduleWorker(long delay, ServiceType type) {
		Constraints.Builder constraintsBuilder = new Constraints.Builder();
		constraintsBuilder.setRequiredNetworkType(NetworkType.CONNECTED);

		Data.Builder inputData = new Data.Builder();
		inputData.putString(ServiceRunnerWorker.WORK_TYPE_PARAM, type.name());

		String tag = getTagForType(type);

		OneTimeWorkRequest.Builder requestBuilder = new OneTimeWorkRequest.Builder(ServiceRunnerWorker.class);
		// Tag the request so the cancel methods can find it by type
		requestBuilder.addTag(tag);
		requestBuilder.setInputData(inputData.build());
		requestBuilder.setConstraints(constraintsBuilder.build());
		// A delay of 0 lets the run start as soon as the network constraint is met; the request
		// runs once and is not repeated.
		requestBuilder.setInitialDelay(delay, TimeUnit.MINUTES);
		OneTimeWorkRequest workRequest = requestBuilder.build();

		// Enqueue the single request
		WorkManager.getInstance(CrewMobileApplication.getContext()).enqueue(workRequest);
	}
}
