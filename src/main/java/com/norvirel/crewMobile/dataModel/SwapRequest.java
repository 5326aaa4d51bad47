/*
 * Immutable, serializable pair of a swap id and its text, produced by SwapRequestTranslator in
 * SwapRequestsList.
 */
package com.norvirel.crewMobile.dataModel;

import java.io.Serializable;

public class SwapRequest implements Serializable {
    private final long swapId;
    private final String text;

    public SwapRequest(long swapId, String text) {
        this.swapId = swapId;
        this.text = text;
    }

    public long getSwapId() {
        return swapId;
    }

    public String getText() {
        return text;
    }
}
