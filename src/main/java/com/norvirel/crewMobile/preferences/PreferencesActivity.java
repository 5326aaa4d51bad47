/*
 * Lists the user's preferences. It opens PreferenceAddActivity either empty, from the add button,
 * or with the tapped Preference passed as an extra. Each onResume reloads the list: the adapter is
 * cleared, a progress bar replaces the list and button, and getPreferences runs through
 * BackendProvider on its current backend. When the request ends, whether by success or error, the
 * list and button come back. A result fills the adapter, while an error shows a toast only if
 * ErrorHandled reports it was not handled earlier in the pipeline.
 */
package com.norvirel.crewMobile.preferences;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Preference;
import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.databinding.ActivityPreferencesBinding;
import com.norvirel.crewMobile.services.BackendProvider;
import com.norvirel.crewMobile.utilities.ErrorHandled;
import com.norvirel.crewMobile.utilities.LocaleTools;
import com.norvirel.crewMobile.utilities.rx.Rx;

import java.util.List;

import javax.inject.Inject;

import rx.Observable;

public class PreferencesActivity extends Activity {
    private PreferencesAdapter adapter;
    @Inject protected BackendProvider backendProvider;
    private ActivityPreferencesBinding binding;

    @Override
    public void attachBaseContext(Context base) {
        // The activity runs on the context returned by LocaleTools.createLocaleContext instead of
        // the raw base context.
        super.attachBaseContext(LocaleTools.createLocaleContext(base));
    }

    public static void onAddClick(PreferencesActivity activity, View view) {
        activity.onAddPreferenceClicked();
    }

    public void onAddPreferenceClicked() {
        Intent intent = new Intent(this, PreferenceAddActivity.class);
        startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityPreferencesBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Injection has to happen in onCreate because onResume, which follows, uses
        // backendProvider in fetchData.
        CrewMobileApplication.component().inject(this);
        initializeAdapter();
        initListViewOnItemClick();
        binding.btnNewPreference.setOnClickListener((view) -> onAddPreferenceClicked());
    }

    private void initializeAdapter() {
        adapter = new PreferencesAdapter(this);
        binding.list.setAdapter(adapter);
    }

    private void initListViewOnItemClick() {
        binding.list.setOnItemClickListener((adapterView, view, position, id) -> {
            Preference selectedItem = adapter.getItem(position);
            Bundle data = new Bundle();
            // putSerializable requires Preference to be Serializable, and the receiving activity
            // has to read the same "Preference" key.
            data.putSerializable("Preference", selectedItem);
            Intent preferenceAdd = new Intent(this, PreferenceAddActivity.class);
            preferenceAdd.putExtras(data);
            startActivity(preferenceAdd);
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Because this runs on every resume, the list reloads after returning from
        // PreferenceAddActivity.
        fetchData();
    }

    private void fetchData() {
        showProgressBar();
        // Clearing first stops a reload from appending to the previous entries.
        adapter.clear();
        // The same instance goes to the compose step and to showFetchError, so the error callback
        // can tell whether the pipeline already dealt with the error.
        ErrorHandled errorHandled = new ErrorHandled();
        Observable handledAsync = backendProvider.call(backend -> backend.getPreferences()).compose(Rx.schedulersWithErrorHandling(errorHandled));
        // the progress bar is hidden once the request terminates
        handledAsync.doAfterTerminate(() -> hideProgressBarFor(PreferencesActivity.this))
             .subscribe(preferenceList -> addPreferencesToView(PreferencesActivity.this, (PreferenceList) preferenceList), error -> showFetchError(PreferencesActivity.this, errorHandled, (Throwable) error));
    }

    private void hideProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.list.setVisibility(View.VISIBLE);
        binding.btnNewPreference.setVisibility(View.VISIBLE);
    }

    private void loadPreferencesToView(List<Preference> data) {
        adapter.addAll(data);
    }

    private void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.list.setVisibility(View.GONE);
        binding.btnNewPreference.setVisibility(View.GONE);
    }

    public static void addPreferencesToView(PreferencesActivity preferencesActivity, PreferenceList preferenceList) {
        preferencesActivity.loadPreferencesToView(preferenceList);
    }

    public static void hideProgressBarFor(PreferencesActivity preferencesActivity) {
        preferencesActivity.hideProgressBar();
    }

    private static void showFetchError(PreferencesActivity activity, ErrorHandled errorHandler, Throwable error) {
        if (errorHandler.isErrorNotHandled())
            Toast.makeText(activity, activity.getString(R.string.error_downloading_preferences), Toast.LENGTH_LONG).show();
    }
}
