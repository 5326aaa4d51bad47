/*
 * Wraps four time-registration steps of Main in one Func1 class, chosen by an action code fixed at
 * construction. Each step receives the same TimeRegistrationStatusMarshaller.
 */
package com.norvirel.crewMobile.main;

import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.marshallers.TimeRegistrationStatusMarshaller;

import rx.functions.Func1;

public final class MainTimeRegistrationFunction implements Func1 {
    public final int action;
    public final TimeRegistrationStatusMarshaller marshaller;

    public MainTimeRegistrationFunction(TimeRegistrationStatusMarshaller marshaller, int action) {
        this.action = action;
        this.marshaller = marshaller;
    }

    @Override
    public final Object call(Object obj) {
        // Codes 0 and 2 take a BackendContract, while 1 and any other code take an Integer. An
        // argument of the wrong type fails the cast.
        switch (this.action) {
            case 0:
                return Main.fetchTimeRegistrationStatus(this.marshaller, (BackendContract) obj);
            case 1:
                return Main.mapTimeRegistrationStatus(this.marshaller, (Integer) obj);
            case 2:
                return Main.refreshTimeRegistrationStatus(this.marshaller, (BackendContract) obj);
            default:
                return Main.readTimeRegistrationStatus(this.marshaller, (Integer) obj);
        }
    }
}
