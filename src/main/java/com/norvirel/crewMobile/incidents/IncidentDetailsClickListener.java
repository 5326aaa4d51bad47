/*
 * Click listener that sends a tap to the date handler or the time handler of an
 * IncidentDetailsView, as chosen by the index passed in.
 */
package com.norvirel.crewMobile.incidents;

import android.view.View;

public final class IncidentDetailsClickListener implements View.OnClickListener {
  public final int index;

  public IncidentDetailsClickListener(IncidentDetailsView view, int index) {
    this.index = index;
    this.detailsView = view;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0: {
        IncidentDetailsView.onDateOfIncidentClick(detailsView, v);
        break;
      }
      // All indexes other than 0 go to the time handler.
      default: {
        IncidentDetailsView.onTimeOfIncidentClick(detailsView, v);
        break;
      }
    }
  }
  public final IncidentDetailsView detailsView;
}
