/*
 * Shows a login failure message in an alert dialog with a single OK button. The message arrives
 * through the fragment arguments built by newInstance, is copied into a field in onCreate and
 * written back into the saved state so a recreated fragment shows the same text. Fragments must be
 * created through newInstance, since onCreate throws when neither arguments nor saved state are
 * present.
 */
package com.norvirel.crewMobile.login;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.delays.DialogClickDispatcher;

public class LoginErrorDialogFragment extends DialogFragment
    {
    private static final String MESSAGE = "MESSAGE";

    private String message;

    /**
     * Static entry that lets code holding the fragment trigger the OK-button dismissal.
     */
    public static void onPositiveClick(LoginErrorDialogFragment fragment, DialogInterface dialog, int which)
        {
        fragment.dismissFromPositiveButton(dialog, which);
        }

    private void dismissFromPositiveButton(DialogInterface dialog, int which)
        {
        dismiss();
        }

    /**
     * Stores the message under the MESSAGE key, where onCreate later reads it from the arguments.
     */
    public static LoginErrorDialogFragment newInstance(final String message)
        {
        Bundle bundle = new Bundle();
        bundle.putString(MESSAGE, message);

        LoginErrorDialogFragment dialog = new LoginErrorDialogFragment();
        dialog.setArguments(bundle);
        return dialog;
        }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over arguments, so after recreation the message comes from
        // onSaveInstanceState rather than from the original arguments.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                this.message = args.getString(MESSAGE);
            } else {
                throw new IllegalArgumentException("Bundle args required");
            }
        } else {
            this.message = savedInstanceState.getString(MESSAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
        {
        // The title comes from resources while the message is the field filled in onCreate, which
        // runs before onCreateDialog.
        return new AlertDialog.Builder(getActivity())
            .setTitle(R.string.cannot_login_title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, new DialogClickDispatcher(2, this))
            .create();
        }

    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        // Keeps the message across recreation; onCreate reads it back from this bundle.
        outState.putString(MESSAGE, message);
    }
    }
