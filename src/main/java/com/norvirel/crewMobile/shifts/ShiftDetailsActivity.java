package com.norvirel.crewMobile.shifts;

import android.content.Context;

import com.norvirel.crewMobile.activites.NetworkConnectedListActivity;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import javax.inject.Inject;

/**
 * Time line of one shift. A list screen, as its layout uses android.R.id.list and
 * android.R.id.empty. Only the members its callers use are declared so far.
 */
public class ShiftDetailsActivity extends NetworkConnectedListActivity {
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;

    /**
     * Opens the details of the shift with the given id; ShiftView calls it from Main.
     */
    public static void startActivity(Context context, int shiftId) {
    }

    /**
     * AutoScrollKeeper hides the switch while no item is current.
     */
    public void setAutoScrollSwitchVisible(boolean visible) {
    }
}
