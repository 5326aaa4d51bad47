/*
 * Drives the absence request screen around one AbsenceActivityModel, which holds the chosen
 * period, reason and comment, survives recreation through the saved Bundle, and feeds both the
 * form views and the submitted request. onCreate restores or creates the model, wires the views,
 * then starts two backend loads: the absence causes for the spinner and the waiting absences for
 * the list. Each date pick updates the model and calls showPeriod, which recomputes the downloaded
 * shifts that overlap the period. Callback objects built with an int code reach the private
 * handlers through the static bridges, and every subscription sits in one CompositeSubscription
 * that onDestroy cancels.
 */
package com.norvirel.crewMobile.absence.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.MainCallbackDispatcher;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.adapter.AbsenceShiftsAdapter;
import com.norvirel.crewMobile.absence.adapter.SimpleItemsAdapter;
import com.norvirel.crewMobile.absence.model.AbsenceActivityModel;
import com.norvirel.crewMobile.dataModel.AbsenceCause;
import com.norvirel.crewMobile.dataModel.AbsenceCauseList;
import com.norvirel.crewMobile.dataModel.RequestAbsenceResponse;
import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.databinding.ActivityAbsenceBinding;
import com.norvirel.crewMobile.incidents.LoadingDialogGovernor;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.services.marshallers.ResponseAbsenceMarshaller;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;
import com.norvirel.crewMobile.utilities.ui.dialogs.DialogsFactory;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import rx.Observable;
import rx.subscriptions.CompositeSubscription;
import timber.log.Timber;

/**
 * Request for an absence: a period of whole days, a reason and a comment. Below the form are the
 * shifts the period covers and the absences still waiting for approval.
 */
public class AbsenceActivity extends Activity implements DatePickerFragment.OnDateSetListenerProvider {

    /**
     * The tag given to the start date picker; provideListener maps it back to the start listener.
     */
    private static final String FROM_TIME_TAG = "FROM_TIME_TAG";

    /**
     * The tag given to the end date picker; provideListener builds the end listener for every tag
     * other than FROM_TIME_TAG.
     */
    private static final String TO_TIME_TAG = "TO_TIME_TAG";

    /**
     * Both are filled by the inject call in onCreate and are null before it, so nothing may use
     * them earlier.
     */
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;

    /**
     * Shared by every call chain here; showError asks it whether an error was already dealt with
     * before logging and toasting.
     */
    private final ErrorHandled errorHandled = new ErrorHandled();

    /**
     * Collects every backend subscription, so onDestroy can cancel them all and no callback
     * reaches a destroyed activity.
     */
    private final CompositeSubscription subscription = new CompositeSubscription();

    private ActivityAbsenceBinding binding;

    /**
     * The only state of the request: the views are filled from it and write back into it, and it
     * is what onSaveInstanceState stores.
     */
    private AbsenceActivityModel model;

    private AbsenceShiftsAdapter shiftsAdapter;

    /**
     * Holds the cause list by reference once the causes arrive; until then it is empty and the
     * spinner shows nothing.
     */
    private SimpleItemsAdapter<AbsenceCause> causesAdapter;

    /**
     * Brackets only the causes load; the pending absences load uses no indicator, and the submit
     * has its own please-wait dialog.
     */
    private LoadingDialogGovernor loadingGovernor;

    @Override
    public void attachBaseContext(Context newBase) {
        // Every resource lookup of this screen goes through the context that LocaleTools builds
        // around the base one.
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAbsenceBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection comes before every call below that reaches shiftHolder or backendProvider,
        // showPeriod and both loads included.
        CrewMobileApplication.component().inject(this);
        setTitle(R.string.button_report_absence);
        // The model is restored before the views are filled, so they show the saved request.
        model = savedInstanceState != null
                ? (AbsenceActivityModel) savedInstanceState.getSerializable(AbsenceActivityModel.KEY)
                : new AbsenceActivityModel();
        loadingGovernor = new LoadingDialogGovernor(this);

        // One adapter serves both the affected shifts and the waiting absences, with one layout
        // for items and one for headers.
        shiftsAdapter = new AbsenceShiftsAdapter(R.layout.item_absence, R.layout.item_absence_header, getLayoutInflater());
        binding.list.setAdapter(shiftsAdapter);
        causesAdapter = new SimpleItemsAdapter<>(getLayoutInflater());
        binding.reasonSpinner.setAdapter(causesAdapter);
        // A request needs a reason, so submitting waits for the causes.
        binding.button.setEnabled(false);

        // Each listener's int tells it which click it handles; it reaches the private handler
        // through the static bridges.
        binding.fromTime.setOnClickListener(new AbsenceClickListener(this, 0));
        binding.toTime.setOnClickListener(new AbsenceClickListener(this, 1));
        binding.button.setOnClickListener(new AbsenceClickListener(this, 2));

        binding.reasonSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // Every selection replaces the model's reason, and that reason is what the submit
                // sends.
                model.setReason(causesAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        // The restored comment is set before the watcher is attached, so restoring it does not
        // pass through afterTextChanged.
        binding.commentEditText.setText(model.getComment());
        binding.commentEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Keeps the model's comment current so it survives recreation; when the field is
                // cleared after a successful request, the model's comment is cleared here as well.
                model.setComment(editable.toString());
            }
        });

        // Fills the date views and the affected shifts from the model, restored or new, before
        // either load finishes.
        showPeriod();
        loadAbsenceCauses();
        loadPendingAbsences();
    }

    @Override
    public void onDestroy() {
        // Cancels the causes, pending-absences and submit calls still running, so none of their
        // callbacks touch this activity afterwards.
        subscription.unsubscribe();
        super.onDestroy();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // onCreate reads the model back under the same KEY.
        outState.putSerializable(AbsenceActivityModel.KEY, model);
    }

    @Override
    public DatePickerDialog.OnDateSetListener provideListener(String tag) {
        // The picker asks by its tag: FROM_TIME_TAG gets the listener built with 0, and any other
        // tag gets the one built with 1.
        return new AbsenceDateListener(this, FROM_TIME_TAG.equals(tag) ? 0 : 1);
    }

    // Bridges for AbsenceClickListener, AbsenceDateListener, AbsenceCallbackDispatcher and
    // AbsenceComparator.

    public static void onStartDateClick(AbsenceActivity activity, View view) {
        activity.onStartDateClick(view);
    }

    public static void onEndDateClick(AbsenceActivity activity, View view) {
        activity.onEndDateClick(view);
    }

    public static void onSubmitClick(AbsenceActivity activity, View view) {
        activity.onSubmitClick(view);
    }

    public static void onStartDateSet(AbsenceActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.onStartDateSet(picker, year, month, dayOfMonth);
    }

    public static void onEndDateSet(AbsenceActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.onEndDateSet(picker, year, month, dayOfMonth);
    }

    public static void onAbsenceCausesLoaded(AbsenceActivity activity, AbsenceCauseList causes) {
        activity.onAbsenceCausesLoaded(causes);
    }

    public static void handleAbsenceCausesError(AbsenceActivity activity, Throwable throwable) {
        activity.handleAbsenceCausesError(throwable);
    }

    public static void handleShiftsError(AbsenceActivity activity, Throwable throwable) {
        activity.handleShiftsError(throwable);
    }

    public static void onRequestAbsenceResponse(AbsenceActivity activity, RequestAbsenceResponse response) {
        activity.onRequestAbsenceResponse(response);
    }

    public static void handleRequestAbsenceError(AbsenceActivity activity, Throwable throwable) {
        activity.handleRequestAbsenceError(throwable);
    }

    public static int compareAbsenceCause(AbsenceActivity activity, AbsenceCause cause) {
        return activity.compareAbsenceCause(cause);
    }

    /**
     * The marshaller keeps the server's answer; the call itself only returns its status.
     */
    public static RequestAbsenceResponse unmarshalAbsenceResponse(ResponseAbsenceMarshaller marshaller, Integer result) {
        return marshaller.getResult();
    }

    private void onStartDateClick(View view) {
        // Today is the earliest start that can be picked; the end picker fills the same argument
        // with the start.
        DatePickerFragment.newInstance(FROM_TIME_TAG, model.getFrom(), DateTime.now())
                .show(getFragmentManager(), null);
    }

    private void onEndDateClick(View view) {
        // The start is the earliest end that can be picked.
        DatePickerFragment.newInstance(TO_TIME_TAG, model.getTo(), model.getFrom())
                .show(getFragmentManager(), null);
    }

    private void onSubmitClick(View view) {
        // The dialog is created here but tied to the call: one AbsenceDialogAction runs on
        // subscribe and the other after termination, on success and on error alike.
        AlertDialog dialog = DialogsFactory.getPleaseWaitDialog(this);
        ResponseAbsenceMarshaller marshaller = new ResponseAbsenceMarshaller();
        // Only the day is sent, so the 00:00 and 23:59 times set by the date handlers drop out.
        String from = model.getFrom().toString("yyyy-MM-dd");
        String to = model.getTo().toString("yyyy-MM-dd");
        // A reason is in the model whenever this runs, because the button is enabled only after
        // onAbsenceCausesLoaded sets one.
        int causeId = model.getReason().getId();
        // Read from the field rather than from the model; the watcher keeps the two equal.
        String remark = binding.commentEditText.getText().toString();
        // Every argument is read now and captured by the lambda, so edits made while the request
        // runs do not change it.
        Observable call = backendProvider.call(backend -> backend.requestAbsence(from, to, causeId, remark, marshaller));
        // The status the call emits is mapped, through the MultiTaskDispatcher holding the
        // marshaller, before it reaches the success callback; errorHandled is applied ahead of
        // both callbacks.
        subscription.add(call.map(new MultiTaskDispatcher(0, marshaller)::apply)
                .compose(errorHandled)
                .doOnSubscribe(new AbsenceDialogAction(dialog, 1))
                .doAfterTerminate(new AbsenceDialogAction(dialog, 0))
                .subscribe(new AbsenceCallbackDispatcher(this, 1), new AbsenceCallbackDispatcher(this, 0)));
    }

    private void onStartDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // DatePicker months count from 0, Joda months from 1.
        DateTime from = new DateTime(year, month + 1, dayOfMonth, 0, 0);
        // The start is midnight, so the whole first day counts; for example, picker month 0, day
        // 15 becomes Joda month 1, day 15 at 00:00.
        model.setFrom(from);
        // An end before the new start moves to the end of the start day, so the period stays
        // ordered.
        if (model.getTo().isBefore(from)) {
            // For example, if the end lay three days before the new start, the period becomes the
            // single start day, 00:00 to 23:59.
            model.setTo(new DateTime(year, month + 1, dayOfMonth, 23, 59));
        }
        showPeriod();
    }

    private void onEndDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // An end date covers the whole chosen day.
        model.setTo(new DateTime(year, month + 1, dayOfMonth, 23, 59));
        // Every change of either date redraws both date views and recomputes the affected shifts.
        showPeriod();
    }

    private void onAbsenceCausesLoaded(AbsenceCauseList causes) {
        // The list is handed over even when it is empty, and an empty list leaves the spinner with
        // no rows.
        causesAdapter.setData(causes);
        if (causes.isEmpty()) {
            // With no causes, the button stays disabled and no reason is set, so no request can be
            // sent.
            return;
        }
        // A restored reason is selected again, otherwise the first cause.
        int position = Math.max(causesAdapter.getItemPosition(new AbsenceComparator(0, this)), 0);
        // For example, a restored reason with the id of the third cause gives 2, while no match
        // gives -1, which is raised to 0.
        binding.reasonSpinner.setSelection(position);
        model.setReason(causes.get(position));
        // The button is enabled only here, once a reason is in the model, and onSubmitClick
        // depends on that.
        binding.button.setEnabled(true);
    }

    private void handleAbsenceCausesError(Throwable throwable) {
        // The text only goes to the log; the user sees the generic error toast.
        showError(throwable, "Error during getting absence causes");
    }

    /**
     * The waiting absences share the list with the affected shifts.
     */
    private void handleShiftsError(Throwable throwable) {
        showError(throwable, "Error during getting absences on the waiting list");
    }

    private void onRequestAbsenceResponse(RequestAbsenceResponse response) {
        // The server's own text tells the user what became of the request.
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.button_report_absence)
                .setMessage(response.getMessage())
                .setPositiveButton(android.R.string.ok)
                .create()
                .show(getFragmentManager(), "tag");
        // 0: the absence is on the waiting list now.
        if (response.getCode() == 0) {
            // Clearing the field also clears the model's comment through the watcher; the period
            // and the reason stay for the next request.
            binding.commentEditText.setText("");
            // Reloads the waiting list, so it shows the server's current waiting absences.
            loadPendingAbsences();
        }
    }

    private void handleRequestAbsenceError(Throwable throwable) {
        showError(throwable, "Error during sending absence request");
    }

    /**
     * 0 for the cause of the restored request.
     */
    private int compareAbsenceCause(AbsenceCause cause) {
        // Used through AbsenceComparator when the causes arrive; with no reason in the model
        // nothing matches, and the caller falls back to the first cause.
        AbsenceCause reason = model.getReason();
        return reason != null && reason.getId() == cause.getId() ? 0 : 1;
    }

    private void loadAbsenceCauses() {
        // The loading governor is tied to this call: one GovernorAction runs on subscribe and the
        // other after the call ends, either way.
        Observable call = backendProvider.call(new MainCallbackDispatcher(3)::apply);
        subscription.add(call.compose(errorHandled)
                .doOnSubscribe(new GovernorAction(loadingGovernor, 1))
                .doAfterTerminate(new GovernorAction(loadingGovernor, 0))
                .subscribe(new AbsenceCallbackDispatcher(this, 4), new AbsenceCallbackDispatcher(this, 3)));
    }

    private void loadPendingAbsences() {
        // No loading indicator here; results go to the MultiTaskDispatcher holding shiftsAdapter,
        // and errors go to an AbsenceCallbackDispatcher.
        Observable call = backendProvider.call(new MainCallbackDispatcher(2)::apply);
        subscription.add(call.compose(errorHandled)
                .subscribe(new MultiTaskDispatcher(1, shiftsAdapter), new AbsenceCallbackDispatcher(this, 2)));
    }

    private void showPeriod() {
        binding.fromTime.setupView(model.getFrom());
        binding.toTime.setupView(model.getTo());
        // Recomputed from the model on every call, so the list always matches the period shown.
        shiftsAdapter.setAffectedShifts(affectedShifts());
    }

    private void showError(Throwable throwable, String logMessage) {
        // Errors that errorHandled has already treated are neither logged nor shown again.
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, logMessage);
            Toast.makeText(this, R.string.error_occured, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The downloaded shifts that overlap the period.
     */
    private List<ShiftType> affectedShifts() {
        List<ShiftType> affected = new ArrayList<>();
        // Walks every held shift on each call; the result keeps the holder's order.
        for (ShiftType shift : shiftHolder.getShifts()) {
            // The comparisons are strict, so a shift ending exactly at the start, or starting
            // exactly at the end, is left out. For example, a period of 00:00 to 23:59 on one day
            // includes a shift running from 22:00 to 06:00 the next day.
            if (shift.getStartTime().isBefore(model.getTo()) && shift.getEndTime().isAfter(model.getFrom())) {
                affected.add(shift);
            }
        }
        return affected;
    }
}
