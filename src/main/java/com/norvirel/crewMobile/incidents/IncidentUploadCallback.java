/*
 * RxJava Action1 that reports the outcome of registering one upload task back to
 * IncidentAddActivity. Index 0 passes the IncidentRegistration result and any other index passes
 * the error, each together with the task captured at construction.
 */
package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.dataModel.IncidentRegistration;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTask;

import rx.functions.Action1;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class IncidentUploadCallback implements Action1 {
  public final int index;

  public IncidentUploadCallback(IncidentAddActivity activity, IncidentUploadTask task,
      int index) {
    this.index = index;
    this.activity = activity;
    this.task = task;
  }

  @Override
  public final void call(Object value) {
    switch (this.index) {
      case 0: {
        IncidentAddActivity.onRegisterIncidentResult(activity, task, (IncidentRegistration)value);
        break;
      }
      // A non-zero index requires the value to be a Throwable.
      default: {
        IncidentAddActivity.onRegisterIncidentError(activity, task, (Throwable)value);
        break;
      }
    }
  }
  public final IncidentAddActivity activity;
  public final IncidentUploadTask task;
}
