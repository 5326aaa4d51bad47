/*
 * Lists incidents fetched from the backend and lets the user open one or start adding a new one.
 * On each resume the adapter is cleared and refilled from the backend. When the request finishes,
 * with success or failure, the progress bar is hidden and the incident at the head of the upload
 * queue is appended. Dependencies are injected in onCreate, before the first onResume uses them.
 */
package com.norvirel.crewMobile.incidents;

import android.app.ListActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.dataModel.IncidentList;
import com.norvirel.crewMobile.databinding.ActivityIncidentListBinding;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTask;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;

import java.util.List;

import javax.inject.Inject;

import timber.log.Timber;

public class IncidentListActivity extends ListActivity {

    @Inject protected IncidentUploadTaskQueue queue;
    @Inject protected BackendProvider backendProvider;

    private IncidentsAdapter adapter;

    private ActivityIncidentListBinding binding;

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    /**
     * These public static wrappers expose the private loadIncidentsToView and
     * hideProgressAndAddQueuedItems to other classes.
     */
    public static void loadIncidents(IncidentListActivity activity, IncidentList incidents) {
        activity.loadIncidentsToView(incidents);
    }

    public static void hideProgressAndAddQueued(IncidentListActivity activity) {
        activity.hideProgressAndAddQueuedItems();
    }

    public void onAddIncidentClicked() {
        Intent intent = new Intent(this, IncidentAddActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIncidentListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.btnAddIncident.setOnClickListener(view -> handleAddClick(view));
        // Injection must happen before onResume, because fetchData reads both backendProvider and
        // the queue.
        CrewMobileApplication.component().inject(this);
        adapter = new IncidentsAdapter(this);
        setListAdapter(adapter);

        setTitle(R.string.title_activity_incident_list);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetching on every resume means the list refreshes when the user returns from the add
        // or details screen.
        fetchData();
    }

    @Override
    public void onListItemClick(ListView l, View v, int position, long id) {
        super.onListItemClick(l, v, position, id);

        // Items are read from the adapter, so a queued incident appended at the end opens like any
        // fetched one.
        Incident incident = (Incident) getListAdapter().getItem(position);
        Intent intent = IncidentDetailsActivity.buildIntent(this, incident);
        startActivity(intent);
    }

    private void fetchData() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Clearing before the request stops items from being duplicated when onResume runs again.
        adapter.clear();
        ErrorHandled errorHandler = new ErrorHandled();
        // doAfterTerminate runs after the success or the error callback, so the spinner hides in
        // both cases and the queued item lands after the fetched ones.
        backendProvider
            .call(backend -> backend.getIncidents())
            .compose(errorHandler.handle())
            .doAfterTerminate(() -> hideProgressAndAddQueuedItems())
            .subscribe(incidents -> loadIncidentsToView((List<Incident>) incidents),
                error -> showLoadErrorMessage(errorHandler, (Throwable) error));
    }

    private void handleAddClick(View view) {
        onAddIncidentClicked();
    }

    private void loadIncidentsToView(List<Incident> incidents) {
        adapter.addAll(incidents);
    }

    private void showLoadErrorMessage(ErrorHandled errorHandler,
                                      Throwable error) {
        // The toast is shown only when ErrorHandled left the error unhandled, so errors it already
        // dealt with are not reported twice.
        if(errorHandler.isErrorNotHandled()){
            Toast.makeText(this, getString(R.string.error_during_loading_incidents),
                    Toast.LENGTH_LONG).show();
        }
    }

    private void hideProgressAndAddQueuedItems() {
        binding.progressBar.setVisibility(View.GONE);
        addItemsFromQueue();
    }

    private void addItemsFromQueue() {
        // peek leaves the task in the queue and only the head is shown; any other queued tasks are
        // not listed.
        IncidentUploadTask task = queue.peek();
        if (task == null) {
            Timber.i("No items in queue so nothing will be added to list view");
            return;
        }

        adapter.add(task.getIncident());
    }
}
