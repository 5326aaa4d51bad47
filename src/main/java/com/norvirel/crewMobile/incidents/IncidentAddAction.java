/*
 * Wraps an IncidentAddActivity and an index as an RxJava Action0, so running it shows one of three
 * permission rationales on that activity.
 */
package com.norvirel.crewMobile.incidents;

import rx.functions.Action0;

public final class IncidentAddAction implements Action0 {
  public final int index;

  public IncidentAddAction(IncidentAddActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void call() {
    switch (this.index) {
      case 0: {
        IncidentAddActivity.showCameraRationale(activity);
        break;
      }
      case 1: {
        IncidentAddActivity.showLocationRationale(activity);
        break;
      }
      // Every index other than 0 and 1 falls through to the settings rationale.
      default: {
        IncidentAddActivity.showSettingsRationale(activity);
        break;
      }
    }
  }
  public final IncidentAddActivity activity;
}
