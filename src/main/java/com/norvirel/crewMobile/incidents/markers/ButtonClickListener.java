/*
 * Routes a button click to one of the activity's handlers, chosen by the id given at construction:
 * 0 accepts, 1 clears, and any other value cancels.
 */
package com.norvirel.crewMobile.incidents.markers;

import android.view.View;

public final class ButtonClickListener implements View.OnClickListener {
  public final int id;

  public final MarkingDamageActivity activity;

  public ButtonClickListener(MarkingDamageActivity activity, final int id) {
    this.id = id;
    this.activity = activity;
  }

  @Override
  public final void onClick(View view) {
    switch (id) {
      case 0: {
        MarkingDamageActivity.dispatchAcceptClick(activity, view);
        break;
      }
      case 1: {
        MarkingDamageActivity.dispatchClearClick(activity, view);
        break;
      }
      // Id 2 and every unknown id land here, so cancel is the fallback.
      default: {
        MarkingDamageActivity.dispatchCancelClick(activity, view);
        break;
      }
    }
  }
}
