package com.norvirel.crewMobile.overtime;

import android.view.View;

// One listener class for both picker buttons; action selects the picker callback.
public final class TimePickerClickListener implements View.OnClickListener {
   public final int action;
   public final TimePickerWithDate picker;

   public TimePickerClickListener(TimePickerWithDate picker, int action) {
      this.action = action;
      this.picker = picker;
   }

   @Override
   public final void onClick(View view) {
      // Only code 0 runs the positive button callback; every other code, including typos, goes to
      // the negative button callback.
      switch(this.action) {
      case 0:
         TimePickerWithDate.positiveButtonClicked(this.picker, view);
         return;
      default:
         TimePickerWithDate.negativeButtonClicked(this.picker, view);
      }
   }
}
