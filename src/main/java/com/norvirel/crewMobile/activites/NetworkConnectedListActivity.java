/*
 * The same network check as NetworkConnectedActivity, built on ListActivity for list screens. When
 * no network is available, isNetworkEnabled shows managed dialog 55 and returns false.
 * onCreateDialog builds that dialog with DialogsFactory and passes other ids up to the parent.
 */
package com.norvirel.crewMobile.activites;

import android.app.Dialog;
import android.app.ListActivity;

import com.norvirel.crewMobile.utilities.NetworkTools;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

public class NetworkConnectedListActivity extends ListActivity {
    public boolean isNetworkEnabled() {
        if (NetworkTools.isNetworkAvailable(this)) {
            return true;
        }

        showDialog(55);
        return false;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        // Id 55 must not be reused by subclasses for their own dialogs, because this class
        // intercepts it.
        if (id == 55) {
            return DialogsFactory.getNetworkDialog(this);
        }

        return super.onCreateDialog(id);
    }
}
