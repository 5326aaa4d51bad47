/*
 * Runs one background job each time WorkManager executes it. It reads a service-type name from its
 * input data, maps it to a ServiceType, calls the matching injected service and then reports
 * success. The application component fills its three service fields during construction, so they
 * are set before doWork runs.
 */
package com.norvirel.crewMobile.utilities.work;

import android.content.Context;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.dataModel.MessagesCode;
import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.messages.MessageManager;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import javax.inject.Inject;

public class ServiceRunnerWorker extends Worker {

	public static final String WORK_TYPE_PARAM = "WORK_TYPE_PARAM";
	@Inject
	protected MessageManager messageManager;
	@Inject
	protected ShiftsDownloader shiftsDownloader;
	@Inject
	protected PrimaryServerPinger primaryServerPinger;

	public ServiceRunnerWorker(Context context, WorkerParameters workerParams) {
		super(context, workerParams);
		CrewMobileApplication.component().inject(this);
	}

	@Override
	public Result doWork() {
		// Enum.valueOf throws NullPointerException if the input has no string under this key, and
		// IllegalArgumentException if the name matches no ServiceType constant.
		ServiceType type = ServiceType.valueOf(getInputData().getString(WORK_TYPE_PARAM));
		switch(type) {
			case MESSAGES_BACKGROUND_DOWNLOAD:
				messageManager.reloadMessages(MessagesCode.UNREAD, true, true);
				break;
			case SHIFTS_BACKGROUND_DOWNLOAD:
				shiftsDownloader.downloadShifts(true);
				break;
			case SERVER_PINGER:
				primaryServerPinger.ping();
				break;
		}

		return Result.success();
	}
}
