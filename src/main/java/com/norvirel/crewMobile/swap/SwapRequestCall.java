package com.norvirel.crewMobile.swap;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Func1;

/**
 * Mode 0 builds a reject call and any other mode an accept call, both for the captured swap id and
 * label.
 */
public final class SwapRequestCall implements Func1 {
    public final int mode;
    public final String label;
    public final long swapId;

    public SwapRequestCall(String str, int i, long j) {
        this.mode = i;
        this.swapId = j;
        this.label = str;
    }

    public final Object call(Object obj) {
        switch (this.mode) {
            case 0:
                return SwapActivity.createRejectSwapCall(this.swapId, this.label, (BackendContract) obj);
            default:
                return SwapActivity.createAcceptSwapCall(this.swapId, this.label, (BackendContract) obj);
        }
    }
}
