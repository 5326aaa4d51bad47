/*
 * Wraps several interval-related steps of Main and ServiceAction in one Func1 class, choosing the
 * step by an action code fixed at construction. Every step receives the same
 * IntervalTypeMarshaller held by the instance, and call returns whatever the chosen method
 * returns, typed as Object.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.autosign.action.ServiceAction;
import com.norvirel.crewMobile.services.marshallers.IntervalTypeMarshaller;

import rx.functions.Func1;

public final class MainIntervalFunction implements Func1 {
    public final int action;
    /**
     * Passed unchanged to whichever method the code selects, so the steps see exactly the instance
     * given to the constructor.
     */
    public final IntervalTypeMarshaller marshaller;

    public MainIntervalFunction(IntervalTypeMarshaller marshaller, int action) {
        this.action = action;
        this.marshaller = marshaller;
    }

    @Override
    public final Object call(Object obj) {
        // Codes 0, 2 and 7 and the default expect an Integer, the others a BackendContract;
        // the input must match or the cast fails.
        switch (this.action) {
            case 0:
                return Main.mapIntervalResult(this.marshaller, (Integer) obj);
            case 1:
                return Main.fetchInterval(this.marshaller, (BackendContract) obj);
            case 2:
                return Main.toIntervalType(this.marshaller, (Integer) obj);
            case 3:
                return Main.fetchIntervalType(this.marshaller, (BackendContract) obj);
            case 4:
                return Main.fetchIntervalStatus(this.marshaller, (BackendContract) obj);
            case 5:
                return Main.loadInterval(this.marshaller, (BackendContract) obj);
            case 6:
                return Main.loadIntervalType(this.marshaller, (BackendContract) obj);
            case 7:
                return Main.readIntervalType(this.marshaller, (Integer) obj);
            case 8:
                // Code 8 and the default delegate to ServiceAction rather than Main.
                return ServiceAction.signInIntervalOf(this.marshaller, (BackendContract) obj);
            default:
                return ServiceAction.intervalTypeOf(this.marshaller, (Integer) obj);
        }
    }
}
