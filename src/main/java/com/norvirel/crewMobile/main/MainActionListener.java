/*
 * Adapts callbacks to static handlers on Main. As an Rx Action1 it routes its argument by the
 * action code fixed at construction, and as a LogoListener it passes the logo drawable to
 * Main.onLogoAvailable.
 */
package com.norvirel.crewMobile.main;

import android.graphics.drawable.Drawable;

import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.logo.LogoManager;

import rx.functions.Action1;

public final class MainActionListener implements Action1, LogoManager.LogoListener {
    public final int action;
    public final Main mainActivity;

    public MainActionListener(Main main, int action) {
        this.action = action;
        this.mainActivity = main;
    }

    @Override
    public void logoAvailable(Drawable drawable) {
        Main.onLogoAvailable(this.mainActivity, drawable);
    }

    @Override
    public void call(Object obj) {
        // Code 0 expects a ShiftTypeList. Code 1 expects a String for onTextReceived, and any
        // other code a String for onTextLoaded. An argument of the wrong type fails the cast with
        // a ClassCastException.
        switch (this.action) {
            case 0:
                Main.onShiftsLoaded(this.mainActivity, (ShiftTypeList) obj);
                return;
            case 1:
                Main.onTextReceived(this.mainActivity, (String) obj);
                return;
            default:
                Main.onTextLoaded(this.mainActivity, (String) obj);
                return;
        }
    }
}
