/*
 * Click listener that routes a tap to either the mark-areas handler or the send handler of
 * IncidentAddActivity, chosen by the index given at construction.
 */
package com.norvirel.crewMobile.incidents;

import android.view.View;

public final class IncidentAddClickListener implements View.OnClickListener {
  public final int index;

  public IncidentAddClickListener(IncidentAddActivity activity, int index) {
    this.index = index;
    this.activity = activity;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0: {
        IncidentAddActivity.onMarkAreasClick(activity, v);
        break;
      }
      // Every index except 0 sends.
      default: {
        IncidentAddActivity.onSendClick(activity, v);
        break;
      }
    }
  }
  public final IncidentAddActivity activity;
}
