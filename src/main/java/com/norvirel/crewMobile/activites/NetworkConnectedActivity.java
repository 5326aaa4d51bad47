/*
 * An activity base whose isNetworkEnabled returns true when NetworkTools reports a network.
 * Otherwise it shows managed dialog 55 and returns false. onCreateDialog builds that dialog with
 * DialogsFactory and passes any other id to the parent, so subclasses use other ids and call super
 * for ids they do not handle.
 */
package com.norvirel.crewMobile.activites;

import android.app.Activity;
import android.app.Dialog;

import com.norvirel.crewMobile.utilities.NetworkTools;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

public class NetworkConnectedActivity extends Activity {
    public boolean isNetworkEnabled() {
        if (NetworkTools.isNetworkAvailable(this)) {
            return true;
        }

        // After the first creation, Activity.showDialog reuses the cached dialog 55 rather than
        // building it again.
        showDialog(55);
        return false;
    }

    @Override
    public Dialog onCreateDialog(int id) {
        if (id == 55) {
            return DialogsFactory.getNetworkDialog(this);
        }

        return super.onCreateDialog(id);
    }
}
