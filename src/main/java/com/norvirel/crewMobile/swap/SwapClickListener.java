/*
 * One view click listener class serves three SwapActivity actions, chosen by the mode given at
 * construction: 0 submits, 1 calls onFromTimeClick, and any other value calls onToTimeClick.
 */
package com.norvirel.crewMobile.swap;

import android.view.View;

public final class SwapClickListener implements View.OnClickListener {
    public final int mode;
    public final SwapActivity activity;

    public SwapClickListener(SwapActivity swapActivity, int mode) {
        this.mode = mode;
        this.activity = swapActivity;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SwapActivity.onSubmitClick(this.activity, view);
                return;
            case 1:
                SwapActivity.onFromTimeClick(this.activity, view);
                return;
            default:
                SwapActivity.onToTimeClick(this.activity, view);
                return;
        }
    }
}
