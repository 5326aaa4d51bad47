/*
 * Routes a dialog button click to one of several activities' static click handlers, chosen by an
 * integer id fixed at construction. The stored activity and tag, plus the dialog and button index
 * from the click, are passed through unchanged. Each branch casts the activity to the type its
 * handler expects, so the id and the activity's class must agree or the cast throws
 * ClassCastException.
 */
package com.norvirel.crewMobile;

import android.app.Activity;
import android.content.DialogInterface;

import com.norvirel.crewMobile.activites.BaseActivity;
import com.norvirel.crewMobile.barcodescanner.BarcodeScannerActivity;
import com.norvirel.crewMobile.incidents.IncidentAddActivity;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.messages.MessageDetailsActivity;
import com.norvirel.crewMobile.overtime.OvertimeActivity;
import com.norvirel.crewMobile.preferences.PreferenceAddActivity;

public final class DialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Selects the handler: 0 through 6 name specific activities, and any other value, negative
     * ones included, falls to the preference-screen handler.
     */
    public final int classId;
    public final Activity activity;
    public final String tag;

    public DialogClickListener(Activity activity, String tag, int classId) {
        this.classId = classId;
        this.activity = activity;
        this.tag = tag;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // Each case returns right after its handler, so exactly one handler runs per click.
        switch (this.classId) {
            case 0:
                SplashActivity.handleDialogClick((SplashActivity) this.activity, this.tag, dialog, which);
                return;
            case 1:
                BaseActivity.handleDialogClick((BaseActivity) this.activity, this.tag, dialog, which);
                return;
            case 2:
                BarcodeScannerActivity.handleDialogResult((BarcodeScannerActivity) this.activity, this.tag, dialog, which);
                return;
            case 3:
                IncidentAddActivity.onDialogAction((IncidentAddActivity) this.activity, this.tag, dialog, which);
                return;
            case 4:
                Main.onDialogButtonClick((Main) this.activity, this.tag, dialog, which);
                return;
            case 5:
                MessageDetailsActivity.onDialogConfirmed((MessageDetailsActivity) this.activity, this.tag, dialog, which);
                return;
            case 6:
                OvertimeActivity.handleDialogClick((OvertimeActivity) this.activity, this.tag, dialog, which);
                return;
            default:
                PreferenceAddActivity.onDiscardChangesConfirmed((PreferenceAddActivity) this.activity, this.tag, dialog, which);
                return;
        }
    }
}
