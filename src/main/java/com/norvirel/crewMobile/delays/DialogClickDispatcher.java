package com.norvirel.crewMobile.delays;

import android.content.DialogInterface;

import com.norvirel.crewMobile.incidents.camera.PhotoRecyclerAdapter;
import com.norvirel.crewMobile.login.LoginErrorDialogFragment;

/**
 * Routes dialog clicks by id: 0 confirm delay, 1 photo dialog, any other value the login error
 * dialog.
 */
public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int $id;
    public final Object $listener;

    public DialogClickDispatcher(int $id, Object $listener) {
        this.$id = $id;
        this.$listener = $listener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch ($id) {
            case 0:
                // $listener must be of the type that matches $id, or the cast throws.
                ConfirmDelayDialogFragment.onConfirmClicked((ConfirmDelayDialogFragment) $listener, dialogInterface, i);
                break;
            case 1:
                PhotoRecyclerAdapter.ViewHolder.onPhotoDialogClick((PhotoRecyclerAdapter.ViewHolder) $listener, dialogInterface, i);
                break;
            default:
                LoginErrorDialogFragment.onPositiveClick((LoginErrorDialogFragment) $listener, dialogInterface, i);
        }
    }
}
