/*
 * Routes clicks from the overtime screen's views to static callbacks on OvertimeActivity, passing
 * along the activity and the clicked view.
 */
package com.norvirel.crewMobile.overtime;

import android.view.View;

// One listener class for several buttons; action selects the activity callback.
public final class OvertimeClickListener implements View.OnClickListener {
   public final int action;
   public final OvertimeActivity activity;

   public OvertimeClickListener(OvertimeActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   @Override
   public final void onClick(View view) {
      switch(this.action) {
      case 0:
         OvertimeActivity.onDateViewClick(this.activity, view);
         return;
      case 1:
         OvertimeActivity.onFromTimeClick(this.activity, view);
         return;
      case 2:
         OvertimeActivity.onToTimeClick(this.activity, view);
         return;
      case 3:
         OvertimeActivity.onRegisterOvertimeClick(this.activity, view);
         return;
      // Codes 0 to 3 pick date, from-time, to-time and register; any other code, such as 4 or -1,
      // opens barcode scanning.
      default:
         OvertimeActivity.onScanBarcodeClick(this.activity, view);
      }
   }
}
