/*
 * Converts a SOAP PendingRequestList into SwapRequest objects in iteration order, and returns an
 * empty list for null input.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.dataModel.translator.SwapRequestTranslator;

import java.util.ArrayList;
import java.util.Iterator;

import app.soap.model.PendingRequestList;
import app.soap.model.SwapRecord;

public class SwapRequestsList extends ArrayList<SwapRequest> {

    public static SwapRequestsList from(PendingRequestList pendingRequestList) {
        SwapRequestsList swapRequestsList = new SwapRequestsList();
        if (pendingRequestList != null) {
            // One translator instance is created per call and reused for every record.
            SwapRequestTranslator translator = new SwapRequestTranslator();
            Iterator iterator = pendingRequestList.iterator();
            while (iterator.hasNext()) {
                // Each element is cast to SwapRecord; another type throws ClassCastException.
                swapRequestsList.add(translator.translate((SwapRecord) iterator.next()));
            }
        }
        return swapRequestsList;
    }
}
