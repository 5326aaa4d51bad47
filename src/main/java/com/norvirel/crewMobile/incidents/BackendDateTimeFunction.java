/*
 * Wraps a DateTime and an index as an RxJava Func1 that takes a BackendContract. It passes both to
 * one of two static request builders and returns whatever that call returns.
 */
package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.overtime.OvertimeActivity;
import com.norvirel.crewMobile.services.BackendContract;

import org.joda.time.DateTime;

import rx.functions.Func1;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class BackendDateTimeFunction implements Func1 {
  public final int index;

  public BackendDateTimeFunction(DateTime time, int index) {
    this.index = index;
    this.time = time;
  }

  @Override
  public final Object call(Object backend) {
    switch (this.index) {
      case 0: {
        return IncidentAddActivity.fetchVehicleNumber(time, (BackendContract)backend);
      }
      // Any index other than 0, negative ones included, goes to the shift request, so new cases
      // belong above this branch.
      default: {
        return OvertimeActivity.requestShiftsFrom(time, (BackendContract)backend);
      }
    }
  }
  public final DateTime time;
}
