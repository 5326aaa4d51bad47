/*
 * Sends a dialog button click to one of two settings screens, chosen by the type fixed at
 * construction: 0 goes to LocationUtils.openLocationSettings, and any other value goes to
 * DialogsFactory.openWirelessSettings. The stored context, dialog and button index are passed
 * through unchanged.
 */
package com.norvirel.crewMobile.location;

import android.content.Context;
import android.content.DialogInterface;

import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {
    public final int type;
    public final Context context;

    public DialogClickDispatcher(Context context, int type) {
        this.type = type;
        this.context = context;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Only 0 is matched exactly, so an unexpected type such as 5 also ends up in the wireless
        // settings branch.
        switch (type) {
            case 0:
                LocationUtils.openLocationSettings(context, dialog, which);
                break;
            default:
                DialogsFactory.openWirelessSettings(context, dialog, which);
                break;
        }
    }
}
