/*
 * Loads delay reasons from the backend into a list. Tapping a reason opens a
 * ConfirmDelayDialogFragment, and once the user confirms, onDelayConfirmed sends that reason back
 * to the backend. Request results come back through DelayActivityCallback objects whose ids route
 * to the static methods here: 0 and 1 for send success and error, 2 and 3 for list result and
 * error. ActivityActionDispatcher id 0 hides the progress bar. Both requests compose the shared
 * errorHandled, and the error callbacks show a toast only when it reports the error as not
 * handled.
 */
package com.norvirel.crewMobile.delays;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import timber.log.Timber;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.MainCallbackDispatcher;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.absence.activity.MultiTaskDispatcher;
import com.norvirel.crewMobile.dataModel.DelayMessageList;
import com.norvirel.crewMobile.dataModel.DelayMessageType;
import com.norvirel.crewMobile.databinding.ActivityDelayBinding;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.SubscriptionHelper;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import rx.Observable;
import rx.Subscription;

/**
 * Activity for Delays.
 */
public class DelayActivity extends Activity implements ConfirmDelayDialogFragment.ConfirmDelayListener {

    /**
     * Assigned by the inject call in onCreate, which must run before getDelayItems uses it.
     */
    @Inject
    protected BackendProvider backendProvider;
    private final ErrorHandled errorHandled = new ErrorHandled();
    private DelayReasonsAdapter adapter;
    private ActivityDelayBinding binding;

    /**
     * Kept so that a second load cancels the first before it starts.
     */
    private Subscription getDelayMessagesSub;

    /**
     * Programmatically construct the UI.
     *
     * @param savedInstanceState The activity's previous
     *                           state, if the activity
     *                           is resuming.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDelayBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        CrewMobileApplication.component().inject(this);
        // setEmptyView shows the empty view while there is no adapter, so it is hidden again until
        // data arrives; setAdapter re-evaluates its visibility later.
        binding.listOfReasons.setEmptyView(binding.empty);
        binding.empty.setVisibility(View.GONE);
        binding.listOfReasons.setOnItemClickListener((parent, view, position, id) -> {
            // Clicks can arrive before any load has produced an adapter.
            if (adapter != null) {
                ConfirmDelayDialogFragment
                        .newInstance(adapter.getItem(position))
                        .show(getFragmentManager(), "tag");
            } else {
                Timber.e("listOfReasons item clicked, but adapter was null.");
            }
        });
        getDelayItems();
        setTitle(R.string.title_activity_delay);
    }

    private void getDelayItems() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Drops any earlier load, so two responses cannot both replace the adapter.
        SubscriptionHelper.unsubscribeIfNecessary(getDelayMessagesSub);
        // the progress bar is hidden once the request terminates
        getDelayMessagesSub = backendProvider.call(new MainCallbackDispatcher(4)::apply)
                .compose(errorHandled)
                .doAfterTerminate(new ActivityActionDispatcher(this, 0))
                .subscribe(new DelayActivityCallback(this, 2), new DelayActivityCallback(this, 3));
    }

    public static void hideProgress(DelayActivity activity) {
        activity.binding.progressBar.setVisibility(View.GONE);
    }

    public static void onGetDelayItemsError(DelayActivity activity, Throwable throwable) {
        if (activity.errorHandled.isErrorNotHandled()) {
            Timber.e(throwable, "Error during getting delay items");
            Toast.makeText(activity, R.string.error_occured, Toast.LENGTH_LONG).show();
            // An empty list still installs an adapter, so the empty view appears instead of a
            // blank screen.
            activity.loadDelayMessagesToView(new ArrayList<>());
        }
    }

    public static void showDelayMessages(DelayActivity activity, DelayMessageList response) {
        // DelayMessageList is accepted where a List of DelayMessageType is expected.
        activity.loadDelayMessagesToView(response);
    }

    private void loadDelayMessagesToView(List<DelayMessageType> list) {
        // Each load builds a fresh adapter rather than updating the old one.
        adapter = new DelayReasonsAdapter(this, list);
        binding.listOfReasons.setAdapter(adapter);
    }

    @Override
    public void attachBaseContext(Context newBase) {
        // Wraps the base context before the activity reads any resources, so its strings come from
        // the locale LocaleTools chooses.
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @Override
    public void onDelayConfirmed(DelayMessageType delayMessage) {
        // The request is started before leaving; its result still arrives at callbacks that hold
        // this activity.
        sendDelayMessage(delayMessage);
        onBackPressed();
    }

    /**
     * Sends a delay message to the backend.
     *
     * @param selectedMessage Delay message to send.
     */
    public void sendDelayMessage(DelayMessageType selectedMessage) {
        backendProvider.call(new MultiTaskDispatcher(2, selectedMessage)::apply)
                .compose(errorHandled)
                .subscribe(new DelayActivityCallback(this, 0), new DelayActivityCallback(this, 1));
    }

    /**
     * Only the reason's id goes to the backend.
     */
    public static Observable sendDelayRequest(DelayMessageType selectedMessage, BackendContract contract) {
        return contract.sendDelayMessage(selectedMessage.getId());
    }

    public static void onSendDelaySuccess(DelayActivity activity, Integer response) {
        Toast.makeText(activity, R.string.delay_request_sent, Toast.LENGTH_LONG).show();
        // The response value is not read; success only shows a toast and closes the screen.
        activity.finish();
    }

    public static void onSendDelayError(DelayActivity activity, Throwable throwable) {
        if (activity.errorHandled.isErrorNotHandled()) {
            // Unlike a failed list load, nothing is reset here, so the user stays on the list and
            // can try again.
            Toast.makeText(activity, R.string.error_during_sending_delay_request, Toast.LENGTH_LONG).show();
        }
    }
}
