/*
 * Serves several dialogs with one OnClickListener class. The $id fixed at construction picks which
 * static click handler receives target together with the dialog and the clicked button.
 * ConfirmDelayDialogFragment uses id 0 for its confirm button.
 */
package com.norvirel.crewMobile.delays;

import android.content.DialogInterface;

import com.norvirel.crewMobile.incidents.camera.PhotoRecyclerAdapter;
import com.norvirel.crewMobile.login.LoginErrorDialogFragment;

public final class DialogClickDispatcher implements DialogInterface.OnClickListener {

    public final int $id;
    public final Object target;

    public DialogClickDispatcher(int $id, Object target) {
        this.$id = $id;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch ($id) {
            case 0:
                // target must be of the type that matches $id, or the cast throws.
                ConfirmDelayDialogFragment.onConfirmClicked((ConfirmDelayDialogFragment) target, dialogInterface, which);
                break;
            case 1:
                PhotoRecyclerAdapter.ViewHolder.onPhotoDialogClick((PhotoRecyclerAdapter.ViewHolder) target, dialogInterface, which);
                break;
            // Any id other than 0 or 1 reaches the login error handler and needs a
            // LoginErrorDialogFragment target.
            default:
                LoginErrorDialogFragment.onPositiveClick((LoginErrorDialogFragment) target, dialogInterface, which);
        }
    }
}
