/*
 * Routes callbacks to static SwapActivity methods, with the mode fixed at construction choosing
 * the target in each of its three methods. Depending on mode, one instance acts as a button-click
 * listener, an Rx action or a backend call factory. Each switch sends any value it does not list
 * to its default branch.
 */
package com.norvirel.crewMobile.swap;

import android.view.View;

import com.norvirel.crewMobile.dataModel.SwapData;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.swap.listeners.OnSwapButtonClickListener;

import rx.functions.Action1;

public final class SwapActionHandler implements OnSwapButtonClickListener, Action1 {
    public final int mode;
    public final SwapActivity activity;

    public SwapActionHandler(SwapActivity swapActivity, int mode) {
        this.mode = mode;
        this.activity = swapActivity;
    }

    /**
     * Builds a backend call from the given BackendContract: mode 1 gives the submit call and every
     * other mode gives the swap-with call.
     */
    public final Object apply(Object backend) {
        switch (this.mode) {
            case 1:
                return SwapActivity.createSubmitSwapCall(this.activity, (BackendContract) backend);
            default:
                return SwapActivity.createSwapWithCall(this.activity, (BackendContract) backend);
        }
    }

    /**
     * Mode 0 rejects and mode 5 accepts; any other mode, such as 3, cancels the request with the
     * given id and message.
     */
    public final void onClick(View view, long requestId, String message) {
        switch (this.mode) {
            case 0:
                SwapActivity.onRejectClick(this.activity, view, requestId, message);
                return;
            case 5:
                SwapActivity.onAcceptClick(this.activity, view, requestId, message);
                return;
            default:
                SwapActivity.onCancelClick(this.activity, view, requestId, message);
                return;
        }
    }

    /**
     * Mode 4 casts the value to SwapData and every other mode casts it to Throwable. So a mode 4
     * instance must receive SwapData and the rest must receive errors; for example, mode 8 falls
     * through to onAcceptError.
     */
    public final void call(Object value) {
        switch (this.mode) {
            case 2:
                SwapActivity.onSubmitError(this.activity, (java.lang.Throwable) value);
                return;
            case 3:
                SwapActivity.onCancelError(this.activity, (java.lang.Throwable) value);
                return;
            case 4:
                SwapActivity.applySwapData(this.activity, (SwapData) value);
                return;
            case 6:
                SwapActivity.onInitError(this.activity, (java.lang.Throwable) value);
                return;
            case 7:
                SwapActivity.onRejectError(this.activity, (java.lang.Throwable) value);
                return;
            case 10:
                SwapActivity.onFetchSwapError(this.activity, (java.lang.Throwable) value);
                return;
            default:
                SwapActivity.onAcceptError(this.activity, (java.lang.Throwable) value);
                return;
        }
    }
}
