/*
 * One click listener class serves several of Main's buttons. Each instance carries an action code
 * chosen at creation, and onClick passes the clicked view to the matching static Main handler.
 */
package com.norvirel.crewMobile.main;

import android.view.View;

public final class MainClickListener implements View.OnClickListener {
    public final int action;
    public final Main mainActivity;

    public MainClickListener(Main main, int action) {
        this.action = action;
        this.mainActivity = main;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0 to 6 map in turn to sign in, sign out, shifts, messages, absence, incident and
        // overtime. Any other value, including a negative one, goes to refresh, so an unknown code
        // triggers a refresh instead of failing.
        switch (this.action) {
            case 0:
                Main.onSignInClicked(this.mainActivity, view);
                return;
            case 1:
                Main.onSignOutClicked(this.mainActivity, view);
                return;
            case 2:
                Main.onShiftsClicked(this.mainActivity, view);
                return;
            case 3:
                Main.onMessagesClicked(this.mainActivity, view);
                return;
            case 4:
                Main.onAbsenceClicked(this.mainActivity, view);
                return;
            case 5:
                Main.onIncidentClicked(this.mainActivity, view);
                return;
            case 6:
                Main.onOvertimeClicked(this.mainActivity, view);
                return;
            default:
                Main.onRefreshClicked(this.mainActivity, view);
                return;
        }
    }
}
