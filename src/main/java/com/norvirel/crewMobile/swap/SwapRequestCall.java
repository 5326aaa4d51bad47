/*
 * Turns a BackendContract into a swap request call for the stored swap id and label. Mode 0 builds
 * the reject call and any other mode builds the accept call. As a Func1, it maps one backend value
 * to one call object.
 */
package com.norvirel.crewMobile.swap;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Func1;

public final class SwapRequestCall implements Func1 {
    public final int mode;
    public final String label;
    public final long swapId;

    public SwapRequestCall(String label, int mode, long swapId) {
        this.mode = mode;
        this.swapId = swapId;
        this.label = label;
    }

    public final Object call(Object backend) {
        switch (this.mode) {
            case 0:
                return SwapActivity.createRejectSwapCall(this.swapId, this.label, (BackendContract) backend);
            default:
                return SwapActivity.createAcceptSwapCall(this.swapId, this.label, (BackendContract) backend);
        }
    }
}
