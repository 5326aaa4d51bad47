/*
 * Edits one Preference in memory and sends it to the backend. onCreate takes a preference from the
 * extras or starts a blank one, then loads the types. When the types arrive the spinner is filled,
 * and a new preference gets the first type and only then its originalPreference. Type, date, time
 * and comment edits change preference and redraw through updateViews. Loading, sending and
 * deleting each get their own ErrorHandled and show the progress bar until their chain ends.
 * onBackPressed compares preference with originalPreference, and the static bridges let the
 * listener and callback classes reach the private methods.
 */
package com.norvirel.crewMobile.preferences;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.DatePicker;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.DialogClickListener;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Preference;
import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.databinding.ActivityPreferenceAddBinding;
import com.norvirel.crewMobile.delays.ActivityActionDispatcher;
import com.norvirel.crewMobile.overtime.BackendCallbacks;
import com.norvirel.crewMobile.overtime.Fields;
import com.norvirel.crewMobile.overtime.OvertimeDateSetListener;
import com.norvirel.crewMobile.overtime.TimePickerWithDate;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;
import com.norvirel.crewMobile.utilities.TimeParser;
import com.norvirel.crewMobile.utilities.TimePrinter;
import com.norvirel.crewMobile.utilities.ui.dialogs.DatePickerFragment;
import com.norvirel.crewMobile.utilities.ui.dialogs.SimpleDialogFragment;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.joda.time.Minutes;

import rx.Observable;
import rx.Subscription;
import timber.log.Timber;

/**
 * Creates a shift preference, or edits or deletes the one passed as the "Preference" extra:
 * its type, date, from and to times and a comment.
 */
public class PreferenceAddActivity extends Activity implements SimpleDialogFragment.ListenerProvider,
        DatePickerFragment.OnDateSetListenerProvider, TimePickerWithDate.TimeSetListener {
    /**
     * The key a caller must use for the preference to edit.
     */
    private static final String PREFERENCE = "Preference";
    /**
     * Tag of the dialog's positive button, checked again in onDiscardChangesConfirmed.
     */
    private static final String DISCARD_CHANGES = "DISCARD_CHANGES";
    private static final int MENU_DELETE = 1;

    @Inject protected BackendProvider backendProvider;

    private ActivityPreferenceAddBinding binding;
    /**
     * Null until the types arrive, and the spinner listener reads it.
     */
    private PreferenceTypesAdapter typesAdapter;
    /** The preference as the user edits it, and as it was when the screen got it. */
    private Preference preference;
    /**
     * Null for a new preference until the types load, and while it is null Back leaves without
     * asking.
     */
    private Preference originalPreference;
    private Subscription typesSubscription;
    /**
     * Shared by send and delete, so starting one cancels the other.
     */
    private Subscription requestSubscription;

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleTools.createLocaleContext(base));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreferenceAddBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CrewMobileApplication.component().inject(this);

        Bundle extras = getIntent().getExtras();
        // The extras may be missing or hold no preference, and both cases start a blank one.
        if (extras != null && extras.getSerializable(PREFERENCE) != null) {
            preference = (Preference) extras.getSerializable(PREFERENCE);
            originalPreference = new Preference(preference);
            binding.comments.setText(preference.getComment());
        } else {
            // A new preference gets its names and times from the first type once the types are
            // loaded; the original is taken then.
            preference = new Preference();
        }

        // Set after the comment is filled in, so only the user's edits reach the preference.
        binding.comments.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
                preference.setComment(s.toString());
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
        });
        // A spinner also reports the selections made by code, such as setSelection in
        // onPreferenceTypesLoaded. The id check in onTypeSelected keeps such a repeat from
        // changing anything.
        binding.preferenceType.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                onTypeSelected(typesAdapter.getItem(position));
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        binding.fromTimePreferenceButton.setOnClickListener(new PreferenceAddClickListener(this, 0));
        binding.toTimePreferenceButton.setOnClickListener(new PreferenceAddClickListener(this, 1));
        binding.dateOfPreference.setOnClickListener(new PreferenceAddClickListener(this, 2));
        binding.btnSend.setOnClickListener(new PreferenceAddClickListener(this, 3));

        // Drawn before the types arrive, so an existing preference shows its date and times at
        // once.
        updateViews();
        loadPreferenceTypes();
    }

    @Override
    public void onDestroy() {
        SubscriptionHelper.unsubscribeIfNecessary(typesSubscription);
        SubscriptionHelper.unsubscribeIfNecessary(requestSubscription);
        super.onDestroy();
    }

    /**
     * Only a saved preference that is not approved yet can be deleted.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing here rebuilds the menu, so it reflects the preference as the screen had it when
        // the menu was first built.
        if (preference.isDeletable()) {
            menu.add(Menu.NONE, MENU_DELETE, Menu.NONE, R.string.delete)
                    .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == MENU_DELETE) {
            deletePreference();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Leaving with changes asks first; the screen closes once the user confirms.
     */
    @Override
    public void onBackPressed() {
        // Only real differences from the original open the dialog; an unchanged preference leaves
        // at once.
        if (originalPreference == null || !preference.isModifiedAgainst(originalPreference)) {
            super.onBackPressed();
            return;
        }
        new SimpleDialogFragment.Builder()
                .setTitle(R.string.confirm)
                .setMessage(getString(R.string.do_you_want_to_discard_changes))
                .setPositiveButton(android.R.string.ok)
                .setNegativeButton(android.R.string.no)
                .setPositiveListenerTag(DISCARD_CHANGES)
                .create()
                .show(getFragmentManager(), "tag");
    }

    @Override
    public DialogInterface.OnClickListener provideDialogListener(String tag) {
        // Any id above 6 routes the click back to onDiscardChangesConfirmed in DialogClickListener.
        return new DialogClickListener(this, tag, 7);
    }

    @Override
    public DatePickerDialog.OnDateSetListener provideListener(String tag) {
        // Any id other than 0 routes the date back to handleDateSet in OvertimeDateSetListener.
        return new OvertimeDateSetListener(this, 1);
    }

    /**
     * The minutes are kept with the time: values above 1440 put the end on the next day.
     */
    @Override
    public void timeSet(DateTime time, Fields field) {
        // Any field other than FROM is treated as the end.
        if (field == Fields.FROM) {
            preference.setFromDate(time);
            preference.setFromTime(minutesOf(time));
        } else {
            preference.setToDate(time);
            preference.setToTime(minutesOf(time));
        }
        updateViews();
    }

    // Bridges for DialogClickListener, OvertimeDateSetListener, ActivityActionDispatcher 3,
    // PreferenceAddCallback, PreferenceAddClickListener and PreferenceAddErrorCallback.

    public static void onDiscardChangesConfirmed(PreferenceAddActivity activity, String tag, DialogInterface dialog, int which) {
        activity.onDiscardChangesConfirmed(tag, dialog, which);
    }

    public static void handleDateSet(PreferenceAddActivity activity, DatePicker picker, int year, int month, int dayOfMonth) {
        activity.handleDateSet(picker, year, month, dayOfMonth);
    }

    public static void hideProgressBarFor(PreferenceAddActivity activity) {
        activity.hideProgressBar();
    }

    public static Observable createPreferenceRequest(PreferenceAddActivity activity, BackendContract backend) {
        return activity.createPreferenceRequest(backend);
    }

    public static Observable deletePreferenceRequest(PreferenceAddActivity activity, BackendContract backend) {
        return activity.deletePreferenceRequest(backend);
    }

    public static void onDeleteResponse(PreferenceAddActivity activity, Integer result) {
        activity.onDeleteResponse(result);
    }

    public static void showCreateResponse(PreferenceAddActivity activity, Integer result) {
        activity.showCreateResponse(result);
    }

    public static void onPreferenceTypesLoaded(PreferenceAddActivity activity, PreferenceList types) {
        activity.onPreferenceTypesLoaded(types);
    }

    public static void onFromTimeClick(PreferenceAddActivity activity, View view) {
        activity.onFromTimeClick(view);
    }

    public static void onToTimeClick(PreferenceAddActivity activity, View view) {
        activity.onToTimeClick(view);
    }

    public static void onDateClick(PreferenceAddActivity activity, View view) {
        activity.onDateClick(view);
    }

    public static void onSendClick(PreferenceAddActivity activity, View view) {
        activity.sendPreference();
    }

    public static void handleDeleteError(PreferenceAddActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleDeleteError(errorHandled, throwable);
    }

    public static void handleSendError(PreferenceAddActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleSendError(errorHandled, throwable);
    }

    public static void handleFetchError(PreferenceAddActivity activity, ErrorHandled errorHandled, Throwable throwable) {
        activity.handleFetchError(errorHandled, throwable);
    }

    private void loadPreferenceTypes() {
        showProgressBar();
        ErrorHandled errorHandled = new ErrorHandled();
        // Kind 4 of BackendCallbacks is GetPreferenceTypes.
        typesSubscription = backendProvider.call(new BackendCallbacks(4)::apply)
                .compose(errorHandled)
                .doAfterTerminate(new ActivityActionDispatcher(this, 3))
                .subscribe(new PreferenceAddCallback(this, 1), new PreferenceAddErrorCallback(this, errorHandled, 2));
    }

    private void sendPreference() {
        showProgressBar();
        ErrorHandled errorHandled = new ErrorHandled();
        // Cancelling an earlier send or delete keeps two requests from toasting or finishing the
        // screen twice.
        SubscriptionHelper.unsubscribeIfNecessary(requestSubscription);
        requestSubscription = backendProvider.call(new PreferenceAddCallback(this, 1)::apply)
                .compose(errorHandled)
                .doAfterTerminate(new ActivityActionDispatcher(this, 3))
                .subscribe(new PreferenceAddCallback(this, 2), new PreferenceAddErrorCallback(this, errorHandled, 1));
    }

    private void deletePreference() {
        showProgressBar();
        ErrorHandled errorHandled = new ErrorHandled();
        SubscriptionHelper.unsubscribeIfNecessary(requestSubscription);
        requestSubscription = backendProvider.call(new PreferenceAddCallback(this, 0)::apply)
                .compose(errorHandled)
                .doAfterTerminate(new ActivityActionDispatcher(this, 3))
                .subscribe(new PreferenceAddCallback(this, 0), new PreferenceAddErrorCallback(this, errorHandled, 0));
    }

    /**
     * A new type brings its names, colours and fixed times; the comment typed so far stays.
     */
    private void onTypeSelected(Preference type) {
        // Selecting the type already set, including the repeat from setSelection, keeps the user's
        // times.
        if (type.getPrefTypeId() == preference.getPrefTypeId()) {
            return;
        }
        preference.setName(type.getName());
        preference.setShortName(type.getShortName());
        preference.setType(type.getType());
        preference.setPrefTypeId(type.getPrefTypeId());
        preference.setFixedFrom(type.getFixedFrom());
        preference.setFixedTo(type.getFixedTo());
        // Both times start at the new type's fixed values.
        preference.setFromTime(type.getFixedFrom());
        preference.setToTime(type.getFixedTo());
        preference.setBackgroundColor(type.getRawBackgroundColor());
        preference.setForegroundColor(type.getRawForegroundColor());
        preference.reset();
        // Taken again from the field after reset(), so the typed comment stays whatever reset
        // changes.
        preference.setComment(binding.comments.getText().toString());
        updateViews();
    }

    private void updateViews() {
        binding.preferenceShortNameLabel.setText(preference.getShortName());
        // Without a short name, as for a blank preference before the types load, the label keeps
        // its default colours.
        if (preference.getShortName() != null) {
            binding.preferenceShortNameLabel.setBackgroundColor(preference.getBackgroundColor());
            binding.preferenceShortNameLabel.setTextColor(preference.getForegroundColor());
        }
        binding.dateOfPreference.setText(TimePrinter.printLocalDate(this, preference.getDate()));
        binding.fromTimePreferenceButton.setText(preference.getFromDateString(this));
        binding.toTimePreferenceButton.setText(preference.getToDateString(this));
    }

    /**
     * Minutes from the start of the preference's day, as the server counts them.
     */
    private int minutesOf(DateTime time) {
        // Example: an end picked at 01:30 on the day after the preference's date, which starts at
        // midnight, gives 1440 + 90 = 1530.
        return Minutes.minutesBetween(preference.getDate(), time).getMinutes();
    }

    private void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Hiding the form and the send button during a request prevents a second send.
        binding.scrollView.setVisibility(View.GONE);
        binding.btnSend.setVisibility(View.GONE);
    }

    private void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.scrollView.setVisibility(View.VISIBLE);
        binding.btnSend.setVisibility(View.VISIBLE);
    }

    private void onDiscardChangesConfirmed(String tag, DialogInterface dialog, int which) {
        if (DISCARD_CHANGES.equals(tag)) {
            // The superclass call skips this class's change check, so the screen closes without
            // asking again.
            super.onBackPressed();
        }
    }

    private void handleDateSet(DatePicker picker, int year, int month, int dayOfMonth) {
        // The picker counts months from 0.
        preference.setDate(new DateTime(year, month + 1, dayOfMonth, 0, 0));
        updateViews();
    }

    private Observable createPreferenceRequest(BackendContract backend) {
        // From and to are sent as minutes counted from the preference's date, not as clock times.
        return backend.createPreference(preference.getId(),
                TimeParser.YMD_FORMATTER_NO_DASHES.print(preference.getDate()),
                preference.getName(), preference.getShortName(),
                minutesOf(preference.getFromDate()), minutesOf(preference.getToDate()),
                preference.getComment(), preference.getType(),
                preference.getFixedFrom(), preference.getFixedTo(),
                preference.getRawBackgroundColor(), preference.getRawForegroundColor(),
                preference.getPrefTypeId());
    }

    private Observable deletePreferenceRequest(BackendContract backend) {
        return backend.deletePreference(preference.getId());
    }

    private void onDeleteResponse(Integer result) {
        // 0 is success; any other code is shown in the message and the screen stays open for
        // another try.
        if (result == 0) {
            Toast.makeText(this, R.string.preference_deleted, Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, getString(R.string.preference_not_deleted, result), Toast.LENGTH_LONG).show();
        }
    }

    private void showCreateResponse(Integer result) {
        if (result == 0) {
            Toast.makeText(this, R.string.preference_sent, Toast.LENGTH_LONG).show();
            finish();
        } else {
            Toast.makeText(this, getString(R.string.preference_not_sent, result), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The spinner shows the preference's own type; a new preference takes the first one.
     */
    private void onPreferenceTypesLoaded(PreferenceList types) {
        // An empty list leaves the spinner empty; a new preference then stays untyped and its
        // originalPreference stays null.
        typesAdapter = new PreferenceTypesAdapter(this, types);
        binding.preferenceType.setAdapter(typesAdapter);
        if (types.isEmpty()) {
            return;
        }
        if (originalPreference == null) {
            onTypeSelected(types.get(0));
            // Taken after the default type is applied, so that default does not count as an
            // unsaved change.
            originalPreference = new Preference(preference);
        }
        int position = typesAdapter.getPositionForCategoryId(preference.getPrefTypeId());
        // A negative position, for a type missing from the list, selects the first item. The
        // listener then applies that type if its id differs.
        binding.preferenceType.setSelection(Math.max(position, 0));
    }

    private void onFromTimeClick(View view) {
        // The start stays within its day and before the end.
        TimePickerWithDate.newInstance(preference.getDate(), preference.getToDate(), preference.getFromDate(),
                Fields.FROM, getString(R.string.label_from)).show(getFragmentManager(), "tag");
    }

    private void onToTimeClick(View view) {
        // Unlike the From picker this one passes null as its second argument, so only the start
        // limits the end.
        TimePickerWithDate.newInstance(preference.getFromDate(), null, preference.getToDate(),
                Fields.TO, getString(R.string.label_to)).show(getFragmentManager(), "tag");
    }

    private void onDateClick(View view) {
        DatePickerFragment.newInstance(preference.getDate()).show(getFragmentManager(), "tag");
    }

    private void handleDeleteError(ErrorHandled errorHandled, Throwable throwable) {
        // Only errors the composed ErrorHandled left untreated are logged and toasted; the send
        // and fetch handlers below follow the same rule.
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, "Error during deleting preference");
            Toast.makeText(this, R.string.error_deleting_preference, Toast.LENGTH_LONG).show();
        }
    }

    private void handleSendError(ErrorHandled errorHandled, Throwable throwable) {
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, "Error during sending preference");
            Toast.makeText(this, R.string.error_sending_preference, Toast.LENGTH_LONG).show();
        }
    }

    private void handleFetchError(ErrorHandled errorHandled, Throwable throwable) {
        if (errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, "Error during getting preference types");
            Toast.makeText(this, R.string.error_downloading_preference_types, Toast.LENGTH_LONG).show();
        }
    }
}
