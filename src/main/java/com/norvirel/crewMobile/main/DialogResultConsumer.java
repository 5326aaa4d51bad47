/*
 * Routes the result of an Rx call to one of the Main callbacks, along with the Main instance and
 * dialog it was built with; the operation code chosen at construction decides which callback.
 * Codes 1, 2 and 4 take a Throwable, 0 an Integer, 3 a TimeRegistrationStatus, and every other
 * code a TimeInterval.
 */
package com.norvirel.crewMobile.main;

import android.app.AlertDialog;

import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.dataModel.TimeRegistrationStatus;

import rx.functions.Action1;

public final class DialogResultConsumer implements Action1 {

    public final int operation;

    public final Main main;

    public final AlertDialog dialog;

    public DialogResultConsumer(Main main, AlertDialog dialog, int operation) {
        this.operation = operation;

        this.main = main;
        this.dialog = dialog;
    }


    @Override
    public final void call(Object obj) {
        // The cast must match the code, so a result of another type throws ClassCastException.
        switch (operation) {
            case 0:
                Main.onUserStatusReceived(main, dialog, (Integer) obj);
                break;
            case 1:
                Main.onRequestFailed(main, dialog, (Throwable) obj);
                break;
            case 2:
                Main.onOperationFailed(main, dialog, (Throwable) obj);
                break;
            case 3:
                Main.onTimeRegistrationStatusReceived(main, dialog, (TimeRegistrationStatus) obj);
                break;
            case 4:
                Main.onStatusRequestFailed(main, dialog, (Throwable) obj);
                break;
            default:
                Main.onTimeIntervalReceived(main, dialog, (TimeInterval) obj);
                break;
        }
    }
}
