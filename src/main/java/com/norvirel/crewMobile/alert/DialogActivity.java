/*
 * Shows the body of a push message passed in the start intent, with an OK and a Cancel button.
 * Cancel just finishes. OK shows a wait dialog and, when the message has an id, asks the injected
 * BackendProvider to acknowledge it, then toasts the Integer result and finishes. The public
 * static handle and request methods forward to private members so that AcknowledgeCallback and
 * ButtonClickListener can drive the activity. onCreate reads the message and injects
 * backendProvider before any button can be clicked.
 */
package com.norvirel.crewMobile.alert;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.activity.AbsenceDialogAction;
import com.norvirel.crewMobile.databinding.ActivityDialogBinding;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.push.model.BasePushMessage;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.rx.Rx;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;

import javax.inject.Inject;

import rx.Observable;

/**
 * Shows a push message and lets the user acknowledge it
 */
public class DialogActivity extends Activity {
    /**
     * Key under which buildIntent stores the message and onCreate reads it back.
     */
    private static final String MESSAGE_EXTRA = "MESSAGE_EXTRA";

    private ActivityDialogBinding binding;

    /**
     * Message from the start intent; its body fills the text view and its id is what gets
     * acknowledged.
     */
    private BasePushMessage msg;

    /**
     * Builds intent for this activity
     *
     * @param context Context
     * @param msg     Push Message
     * @return Intent for this activity
     */
    public static Intent buildIntent(final Context context, final BasePushMessage msg) {
        // NEW_TASK lets the activity be started from a context that is not an activity; the
        // message travels as a Serializable extra.
        final Intent intent = new Intent(context, DialogActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra(MESSAGE_EXTRA, msg);
        return intent;
    }

    public static void handleCancelClick(final DialogActivity activity, final View v) {
        activity.onCancelButtonClick(v);
    }

    public static Observable requestAcknowledge(final DialogActivity activity, final BackendContract contract) {
        return activity.acknowledgeMessage(contract);
    }

    public static void handleAcknowledgeError(final DialogActivity activity,
                                              final ErrorHandled errorHandled,
                                              final Throwable e) {
        activity.showAcknowledgeError(errorHandled, e);
    }

    public static void handleOkClick(final DialogActivity activity, final View v) {
        activity.onOkButtonClick(v);
    }

    public static void handleAcknowledgeResult(final DialogActivity activity, final Integer result) {
        activity.showAcknowledgeResult(result);
    }

    @Override
    public void attachBaseContext(final Context baseContext) {
        // Wraps the base context with LocaleTools before the activity uses it, so resources such
        // as getString resolve through the wrapped context.
        super.attachBaseContext(LocaleTools.createLocaleContext(baseContext));
    }

    /**
     * Called when user clicks cancel button on Dialog
     */
    @SuppressWarnings("unused")
    private void onCancelButtonClick(final View v) {
        onCancelClicked();
    }

    /**
     * Called when user clicks ok button on Dialog
     */
    @SuppressWarnings("unused")
    private void onOkButtonClick(final View v) {
        onOkClicked();
    }

    public void onCancelClicked() {
        finish();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Sets backendProvider, which onOkClicked needs.
        CrewMobileApplication.component().inject(this);

        final Intent intent = getIntent();
        // Expects an intent built by buildIntent, with a BasePushMessage under MESSAGE_EXTRA.
        msg = (BasePushMessage) intent.getSerializableExtra(MESSAGE_EXTRA);

        binding.text1.setText(msg.body);

        binding.button1.setOnClickListener(this::onOkButtonClick);
        binding.button2.setOnClickListener(this::onCancelButtonClick);

    }

    /**
     * Called when user clicks ok button on Dialog
     */
    public void onOkClicked() {
        // The wait dialog is shown before the id check, so both branches have to end by dismissing
        // it.
        final AlertDialog dialog = DialogsFactory.getPleaseWaitDialog(this, "Sending acknowledge message");
        dialog.show();

        setTitle(R.string.title_activity_dialog);
        if (msg.id != null) {
            final ErrorHandled errorHandled = new ErrorHandled();

            // The function handed to the provider maps a BackendContract to
            // acknowledgeMessage(msg.id) through AcknowledgeCallback.apply; a second
            // AcknowledgeCallback below receives the result.
            final Observable request = backendProvider.call(new AcknowledgeCallback(this)::apply);
            // The same ErrorHandled goes into the scheduler transform and into the error lambda,
            // which reads it to decide whether to toast.
            final Observable handledRequest = request.compose(Rx.schedulersWithErrorHandling(errorHandled));
            final AbsenceDialogAction dialogAction = new AbsenceDialogAction(dialog, 0);
            // AbsenceDialogAction with kind 0 dismisses the wait dialog once the request ends;
            // success goes to showAcknowledgeResult and failure to showAcknowledgeError.
            handledRequest.doAfterTerminate(dialogAction)
                          .subscribe(new AcknowledgeCallback(this),
                                  e -> showAcknowledgeError(errorHandled, (Throwable) e)
                          );
        } else {
            dialog.dismiss();
            finish();
        }
    }

    private Observable acknowledgeMessage(BackendContract backendContract) {
        return backendContract.acknowledgeMessage(msg.id);
    }

    private void showAcknowledgeResult(Integer result) {
        // Result 1 counts as success; any other value, for example 3, shows the failure string
        // with "3" appended. Both cases finish the activity.
        if (result == 1) {
            final String text = getString(R.string.acknowledge_sent_properly);
            Toast.makeText(this, text, Toast.LENGTH_LONG)
                 .show();
        } else {
            final String text = getString(R.string.acknowledge_not_sent_properly) + result;
            Toast.makeText(this, text, Toast.LENGTH_LONG)
                 .show();
        }

        finish();
    }

    /**
     * Toasts only when ErrorHandled reports the error as not handled; the activity stays open in
     * either case.
     */
    private void showAcknowledgeError(ErrorHandled errorHandled, Throwable e) {
        if (errorHandled.isErrorNotHandled()) {
            final String text = getString(R.string.acknowledge_problem);
            Toast.makeText(this, text, Toast.LENGTH_LONG)
                 .show();
        }
    }

    /**
     * Protected so the injector in this package can assign it.
     */
    @SuppressWarnings("unused")
    @Inject
    protected BackendProvider backendProvider;
}
