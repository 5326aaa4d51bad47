/*
 * Maps a SOAP SwapRecord to a SwapRequest by copying its swap id and text unchanged.
 */
package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.SwapRequest;

import app.soap.model.SwapRecord;

public class SwapRequestTranslator implements Translator<SwapRecord, SwapRequest> {

    @Override
    public SwapRequest translate(SwapRecord swap) {
        return new SwapRequest(swap.swapId, swap.text);
    }
}
