/*
 * Static helpers that build the app's dialogs. Some return an AlertDialog or ProgressDialog for
 * the caller to show, others return a SimpleDialogFragment to be shown through a FragmentManager,
 * and a few build and show an AlertDialog at once. Positive-button lambdas go through public
 * wrappers that forward to private helpers, and the dialog and button arguments are ignored along
 * the way. Fragment dialogs hold no listener objects; a positive listener tag is resolved later
 * through the host activity.
 */
package com.norvirel.crewMobile.utilities.ui.dialogs;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DialogFragment;
import android.app.FragmentManager;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.provider.Settings;
import android.widget.ImageView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.services.exception.ExceptionHelpers;
import com.norvirel.crewMobile.utilities.ErrorHandled;

/**
 * This class is contains methods for creating Android's dialogs. Dialogs can be shown.
 */
public class DialogsFactory {

    /**
     * Opens the system wireless settings screen.
     */
    private static void startWirelessSettings(Context context, DialogInterface dialog, int which) {
        // The context must be able to start an activity; the passed dialog and button index are
        // not used.
        context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));
    }

    /**
     * This is the target of the yes-button lambda in getNetworkDialog.
     */
    public static void openWirelessSettings(Context context, DialogInterface dialogInterface, int which) {
        startWirelessSettings(context, dialogInterface, which);
    }

    private static void runErrorOccurredAction(Runnable runnable, DialogInterface dialogInterface, int which) {
        runnable.run();
    }

    /**
     * Runs the caller's action on the UI thread, from the OK button of
     * getErrorOccurredDialogWithAction.
     */
    public static void runErrorAction(Runnable runnable, DialogInterface dialogInterface, int which) {
        runErrorOccurredAction(runnable, dialogInterface, which);
    }

    private static void runNoInternetConfirmAction(Runnable runnable, DialogInterface dialogInterface, int which) {
        runnable.run();
    }

    /**
     * Runs the caller's action from the OK button of getNoInternetConfirmDialog.
     */
    public static void runNoInternetAction(Runnable runnable, DialogInterface dialogInterface, int which) {
        runNoInternetConfirmAction(runnable, dialogInterface, which);
    }

    /**
     * The drawable is shown in an ImageView set as the dialog's custom view below the message.
     * Only an OK button is added, and the caller must show the dialog.
     */
    public static AlertDialog getAcceptSwapDialog(Context context, Drawable drawable, String remoteMsg, DialogInterface.OnClickListener onClickListener) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.accept_swap_question))
                .setMessage(remoteMsg)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, onClickListener)
                .create();
    }

    /**
     * No listener tag is set, so OK simply closes the fragment's dialog.
     */
    public static DialogFragment getErrorDialog(String title, String message) {
        return new SimpleDialogFragment.Builder()
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .create();
    }

    /**
     * No button is set, so the user can close this dialog only by cancelling it.
     */
    public static DialogFragment getErrorOccurredDialog(String message) {
        return new SimpleDialogFragment.Builder()
                .setTitle(R.string.error_occured)
                .setMessage(message)
                .create();
    }

    /**
     * Builds and shows the dialog at once and returns nothing. Cancel has no listener and only
     * closes the dialog, while OK runs the action.
     */
    public static void getErrorOccurredDialogWithAction(Context context, String message, Runnable action) {
        new AlertDialog.Builder(context)
                .setTitle(R.string.error_occured)
                .setMessage(message)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> runErrorAction(action, dialog, which))
                .create()
                .show();
    }

    /**
     * Both arguments are string resource ids, which SimpleDialogFragment resolves when it builds
     * the dialog.
     */
    public static DialogFragment getGenericDialogWithOk(int title, int msg) {
        return new SimpleDialogFragment.Builder()
                .setTitle(title)
                .setMessage(msg)
                .setPositiveButton(android.R.string.ok)
                .create();
    }

    /**
     * The activity is used only to read the message string. OK carries the listener tag, which the
     * host's ListenerProvider must map to a listener, and No has no tag, so it only closes the
     * dialog.
     */
    public static DialogFragment getLogOutConfirmationDialog(Activity activity, String listenerTag) {
        return new SimpleDialogFragment.Builder()
                .setTitle(R.string.confirm)
                .setMessage(activity.getString(R.string.do_you_want_to_logout))
                .setNegativeButton(android.R.string.no)
                .setPositiveButton(android.R.string.ok)
                .setPositiveListenerTag(listenerTag)
                .create();
    }

    public static final int NETWORK_DIALOG_ID = 55;

    public static AlertDialog getNetworkDialog(@SuppressWarnings("TypeMayBeWeakened") Context ctx) {
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(ctx);
        // No only closes the dialog, while Yes opens the system wireless settings through
        // openWirelessSettings.
        alertDialogBuilder.setMessage(R.string.no_active_connection)
                .setNegativeButton(android.R.string.no, null)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> openWirelessSettings(ctx, dialog, which));
        return alertDialogBuilder.create();
    }

    public static void getNoInternetConfirmDialog(Context context, Runnable action) {
        // Shown at once with a title and no message body. The action runs only when OK is pressed.
        new AlertDialog.Builder(context)
                .setTitle(R.string.no_internet_do_you_want_continue)
                .setNegativeButton(android.R.string.cancel, null)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> runNoInternetAction(action, dialog, which))
                .create()
                .show();
    }

    public static AlertDialog getPleaseWaitDialog(Context context) {
        // Uses the default please-wait string as the message.
        return getPleaseWaitDialog(context, context.getString(R.string.please_wait));
    }

    public static AlertDialog getPleaseWaitDialog(Context context, String message) {
        ProgressDialog dialog = new ProgressDialog(context);
        dialog.setMessage(message);
        // A ProgressDialog is an AlertDialog subclass, so it is returned as one. Outside touches
        // do not close it, but setCancelable is not called, so the back key still can.
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Uses the same image-and-message layout as getAcceptSwapDialog, under a reject title.
     */
    public static AlertDialog getRejectSwapDialog(Context context, Drawable drawable, String message, DialogInterface.OnClickListener onOkClickListener) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.reject_swap_question))
                .setMessage(message)
                .setView(imageView)
                .setPositiveButton(android.R.string.ok, onOkClickListener)
                .create();
    }

    public static AlertDialog getRemovePhotoDialog(Context context, Drawable drawable, DialogInterface.OnClickListener onOkClickListener, DialogInterface.OnClickListener onCancelClickListener) {
        ImageView imageView = new ImageView(context);
        imageView.setImageDrawable(drawable);
        // Both button listeners are supplied by the caller, and there is no message, only the
        // title and the image.
        return new AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.remove_photo_from_incident))
                .setView(imageView)
                .setNegativeButton(android.R.string.cancel, onCancelClickListener)
                .setPositiveButton(android.R.string.ok, onOkClickListener)
                .create();
    }

    /**
     * Gives the same content as getErrorDialog, but with the fixed error title.
     */
    public static DialogFragment getSigningErrorDialog(String message) {
        return new SimpleDialogFragment.Builder()
                .setTitle(R.string.error_occured)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok)
                .create();
    }
    public static void showConnectionErrorFromThrowable(Resources resources, FragmentManager fragmentManager, ErrorHandled errorHandled, Throwable throwable)
    {
        // Shows the dialog only while the error is unhandled, and does not mark it as handled
        // itself.
        if (errorHandled.isErrorNotHandled())
        {
            // Looks up the localized format for CONNECTION_ERROR and fills in the throwable's
            // message. The fragment is shown under the fixed tag "tag".
            getSigningErrorDialog(String.format(ExceptionHelpers.getSigningErrorCodeMap(resources).get(Integer.valueOf(ExceptionHelpers.CONNECTION_ERROR)), new Object[] {
                    throwable.getMessage() })).show(fragmentManager, "tag");
        }
    }

}
