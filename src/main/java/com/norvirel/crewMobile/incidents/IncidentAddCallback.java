/*
 * Binds an IncidentAddActivity and an index into an RxJava Action1, where the index picks which
 * static handler on the activity gets the emitted value. Index 0 expects a Location; every other
 * index expects a Throwable and reports an error.
 */
package com.norvirel.crewMobile.incidents;

import android.location.Location;

import rx.functions.Action1;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class IncidentAddCallback implements Action1 {
  public final int index;

  public IncidentAddCallback(IncidentAddActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  // The value is cast without any check, so passing the wrong type for the chosen index throws
  // ClassCastException when the action runs.
  @Override
  public final void call(Object value) {
    switch (this.index) {
      case 0: {
        IncidentAddActivity.updateLocation(activity, (Location)value);
        break;
      }
      case 1: {
        IncidentAddActivity.showVehicleDownloadError(activity, (Throwable)value);
        break;
      }
      case 2: {
        IncidentAddActivity.showReasonsDownloadError(activity, (Throwable)value);
        break;
      }
      case 3: {
        IncidentAddActivity.onLocationError(activity, (Throwable)value);
        break;
      }
      // Index 4 and any other unlisted index end up here.
      default: {
        IncidentAddActivity.showSymptomsDownloadError(activity, (Throwable)value);
        break;
      }
    }
  }
  public final IncidentAddActivity activity;
}
