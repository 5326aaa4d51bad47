/*
 * Adds handling for dialog-button clicks and helpers for view visibility on top of
 * NetworkConnectedActivity's network check. As a SimpleDialogFragment.ListenerProvider, it gives
 * each dialog a DialogClickListener bound to that dialog's tag. Clicks come back through the
 * static handleDialogClick to the private handler. There, the APPLICATION_SETTINGS tag opens the
 * permission settings through PermissionsHelper. The visibility helpers find a view by id, or take
 * it directly, and switch it between VISIBLE and GONE.
 */
package com.norvirel.crewMobile.activites;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.permissions.PermissionsHelper;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

public class BaseActivity extends NetworkConnectedActivity implements SimpleDialogFragment.ListenerProvider {

    /**
     * A static bridge that lets an outside listener reach the private click handler.
     */
    public static void handleDialogClick(BaseActivity base, String tag, DialogInterface dialog, int which) {
        base.onDialogButtonClicked(tag, dialog, which);
    }

    private void onDialogButtonClicked(String tag, DialogInterface dialog, int which) {
        // Only the APPLICATION_SETTINGS tag does anything. Every other tag is ignored, and which
        // button was pressed is not checked.
        if ("APPLICATION_SETTINGS".equals(tag)) {
            PermissionsHelper.startPermissionIntent(this);
        }
    }

    public void hideView(int id) {
        setVisibility(id, View.GONE);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        return new DialogClickListener(this, tag, 1);
    }

    public void setVisibility(int id, int visibility) {
        // findViewById returns null for an id missing from the current layout, so this call throws
        // for an unknown id.
        findViewById(id).setVisibility(visibility);
    }

    public void showView(int id) {
        setVisibility(id, View.VISIBLE);
    }

    public void hideView(View view) {
        view.setVisibility(View.GONE);
    }

    public void showView(View view) {
        view.setVisibility(View.VISIBLE);
    }

    /**
     * false maps to GONE, not INVISIBLE, so the hidden view also gives up its layout space.
     */
    public void setVisibility(int id, boolean visible) {
        setVisibility(id, visible ? View.VISIBLE : View.GONE);
    }

}
