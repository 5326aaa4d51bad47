package com.norvirel.crewMobile.delays;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.DelayMessageType;

/**
 * Dialog that displays the confirm delay dialog.
 */
public class ConfirmDelayDialogFragment extends DialogFragment {
    private static final String MESSAGE = "MESSAGE";
    private ConfirmDelayListener listener;
    private DelayMessageType message;

    /**
     * Instantiates a new Confirm delay dialog fragment.
     */
    public ConfirmDelayDialogFragment() {
        // required empty constructor
    }

    /**
     * Create a Confirm Delay Dialog Fragment.
     * If and when the user confirms with the confirm button
     * then the hosting activity's {@link ConfirmDelayListener#onDelayConfirmed(DelayMessageType)} method is called.
     *
     * @param message Message To be sent if confirmed.
     * @return ConfirmDelayDialogFragment
     */
    public static ConfirmDelayDialogFragment newInstance(DelayMessageType message) {
        ConfirmDelayDialogFragment fragment = new ConfirmDelayDialogFragment();
        Bundle args = new Bundle();
        // The message must be Serializable; it is kept in the arguments so it survives fragment
        // recreation.
        args.putSerializable(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
            // The host is bound at attach time; a host without the listener fails at once instead
            // of on confirm.
            this.listener = (ConfirmDelayListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException("hosting activity must implement ConfirmDelayListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On first creation the message comes from the arguments; after recreation it comes from
        // saved state.
        if (savedInstanceState == null) {
            Bundle args = getArguments();
            if (args != null) {
                this.message = (DelayMessageType) args.getSerializable(MESSAGE);
            } else {
                // Fragments not built through newInstance have no arguments and are refused.
                throw new IllegalArgumentException("Bundle args required");
            }
        } else {
            this.message = (DelayMessageType) savedInstanceState.getSerializable(MESSAGE);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Cancel has no handler and just dismisses; only confirm reaches the listener, through
        // dispatcher id 0.
        return new AlertDialog.Builder(getActivity()).setMessage(message.getMessage())
                .setTitle(R.string.delay_dialog_title)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogClickDispatcher(0, this))
                .create();
    }

    public static void onConfirmClicked(ConfirmDelayDialogFragment dialogFragment, DialogInterface dialogInterface, int which) {
        // Relies on onAttach having set listener and on onCreate having set message.
        dialogFragment.listener.onDelayConfirmed(dialogFragment.message);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so the restore branch in onCreate can recover it.
        outState.putSerializable(MESSAGE, message);
    }

    public interface ConfirmDelayListener {
        /**
         * Called if and when a user confirms a delay.
         *
         * @param delayMessage Delay message that contains the
         *                     data.
         */
        void onDelayConfirmed(DelayMessageType delayMessage);
    }
}
