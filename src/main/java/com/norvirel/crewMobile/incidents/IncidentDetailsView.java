/*
 * Android form that edits one incident record: its date and time, description, vehicle and
 * employee numbers, a symptom, and up to four nested category levels. Layout inflation and all
 * listeners are set up in onFinishInflate, after which the host feeds data through
 * loadReasonsData, loadSymptomsData and loadVehicleNumber, or restores a saved incident with
 * restoreState. Every listener writes straight into the shared incident field, so getIncident
 * reflects the screen as it is edited. Category spinners cascade: a choice at one level filters
 * the next level's list by the chosen id and shows or hides that next spinner. disableEdit
 * switches to read-only, after which listeners stop writing to the incident.
 */
package com.norvirel.crewMobile.incidents;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Toast;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.dataModel.IncidentCategory;
import com.norvirel.crewMobile.dataModel.IncidentSymptom;
import com.norvirel.crewMobile.dataModel.UserData;
import com.norvirel.crewMobile.databinding.ViewIncidentDetailsBinding;
import com.norvirel.crewMobile.utilities.StringUtils;
import com.norvirel.crewMobile.utilities.TimePrinter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

import timber.log.Timber;

public class IncidentDetailsView extends LinearLayout {

    /**
     * Bundle key under which onSaveState and restoreState store the serialized incident.
     */
    private static final String INCIDENT = "_Incident";

    /**
     * Starts as a null-object incident, so listeners and pickers have a target before restoreState
     * swaps in a saved one.
     */
    private Incident incident = new Incident.NullIncident();

    /**
     * Holds every loaded category; each spinner's list is taken from it by level and parent id.
     */
    private final IncidentCategories categories = new IncidentCategories();

    private ViewIncidentDetailsBinding binding;

    @Inject
    protected UserData userData;
    /**
     * Set only by disableEdit; it changes how next-level visibility is decided and makes the
     * selection listeners return before touching the incident.
     */
    private boolean readOnly;

    /**
     * In the layout editor the dependency graph is skipped, and onFinishInflate returns before it
     * reads userData.
     */
    public IncidentDetailsView(Context context, AttributeSet set) {
        super(context, set);
        if (isInEditMode()) return;
        CrewMobileApplication.component().inject(this);
    }

    /**
     * A count above 1 means real choices exist besides the empty entry at position 0, so leaving
     * the empty one selected fails; with only the empty entry (or none), the first level is not
     * required.
     */
    private boolean areReasonsValid() {
        if (binding.incidentReason1.getCount() > 1 && ((IncidentCategory) binding.incidentReason1.getSelectedItem()).isEmpty()) {
            Toast.makeText(getContext(), R.string.select_reason, Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    public static void onTimeOfIncidentClick(IncidentDetailsView view, View v) {
        view.timeOfIncidentClicked();
    }

    public static void onDateOfIncidentClick(IncidentDetailsView view, View v) {
        view.dateOfIncidentClicked();
    }

    /**
     * Editable mode hides the next spinner when the parent's selection has no child categories,
     * e.g. parent id 7 with zero children gives GONE; read-only mode hides it when its own
     * selection is null or the empty category. With no next level there is nothing to decide.
     */
    private void decideVisibilityOfNextReason(Reason parentReason) {
        if (!parentReason.hasNext()) return;
        IncidentCategory nextSelectedCategory = (IncidentCategory) getSpinnerForReason(parentReason.next()).getSelectedItem();
        IncidentCategory parentSelectedCategory = (IncidentCategory) getSpinnerForReason(parentReason).getSelectedItem();

        // With no parent selection the count is 0, which hides the next level in editable mode.
        int categoriesCount = parentSelectedCategory != null ? categories.getCategoriesForReasonForParent(parentReason.next(), parentSelectedCategory.getId()).size() : 0;
        int visible = (readOnly && (nextSelectedCategory == null || nextSelectedCategory.isEmpty()) ||
                (!readOnly && categoriesCount == 0))
                ? GONE : VISIBLE;
        getSpinnerForReason(parentReason.next()).setVisibility(visible);
    }

    /**
     * Yields null for any value outside the four levels.
     */
    private Spinner getSpinnerForReason(Reason parentReason) {
        switch (parentReason) {
            case REASON_1:
                return binding.incidentReason1;
            case REASON_2:
                return binding.incidentReason2;
            case REASON_3:
                return binding.incidentReason3;
            case REASON_4:
                return binding.incidentReason4;
        }
        return null;
    }

    /**
     * Filled by initializeViewsToDisable at the end of onFinishInflate; disableEdit iterates it,
     * so it must run after inflation. The employee number field is not in it.
     */
    protected List<View> viewsToDisable;

    private void initializeViewsToDisable() {

        viewsToDisable = new ArrayList<>();
        viewsToDisable.add(binding.timeOfIncident);
        viewsToDisable.add(binding.dateOfIncident);
        viewsToDisable.add(binding.incidentDescription);
        viewsToDisable.add(binding.vehicleNumber);
        viewsToDisable.add(binding.incidentReason1);
        viewsToDisable.add(binding.incidentReason2);
        viewsToDisable.add(binding.incidentReason3);
        viewsToDisable.add(binding.incidentReason4);
        viewsToDisable.add(binding.incidentSymptom);
    }

    /**
     * The parent id comes from the previous level's current selection, so the previous spinner
     * must already hold its choice. The empty category is prepended at index 0 so "nothing chosen"
     * is always selectable, then the spinner is set to the incident's stored category for this
     * level.
     */
    private void loadDataForReason(Reason reasonToLoad) {
        List<IncidentCategory> loadedCategories = new ArrayList<>(
                categories.getCategoriesForReasonForParent(reasonToLoad,
                        selectedItemIdInReason(reasonToLoad.previous())));

        loadedCategories.add(0, IncidentCategory.EMPTY_CATEGORY);

        Spinner spinner = getSpinnerForReason(reasonToLoad);
        IncidentCategoryAdapter adapter = new IncidentCategoryAdapter(getContext(), loadedCategories);

        spinner.setAdapter(adapter);
        // When this changes the selection, the spinner's item-selected listener stores the choice
        // in the incident and loads the next level, continuing the cascade down to level four.
        spinner.setSelection(adapter.getPositionForCategoryId(incident.getCategoryForReason(reasonToLoad).getId()));
        decideVisibilityOfNextReason(reasonToLoad);
    }

    /**
     * No selection maps to 0, which is then used as the parent id when filtering.
     */
    private int selectedItemIdInReason(Reason selectedReason) {
        IncidentCategory selected = (IncidentCategory) getSpinnerForReason(selectedReason).getSelectedItem();
        return selected == null ? 0 : selected.getId();
    }

    private void setupDateViews(DateTime date) {
        binding.dateOfIncident.setText(TimePrinter.printLocalDate(getContext(), date));
        binding.timeOfIncident.setText(TimePrinter.printTime(date));
    }

    private void showToastError(final String message) {
        Toast toast = Toast.makeText(getContext(), message, Toast.LENGTH_LONG);
        toast.show();
    }

    /**
     * The picker's month is 0-based while the incident's date uses 1-based months, hence the -1
     * going in and +1 coming out: March is passed as 2 and a returned 2 becomes 3. Hour and minute
     * come from the value read when the dialog opened; seconds and milliseconds become zero.
     */
    public void dateOfIncidentClicked() {
        final DateTime currentDate = incident.getIncidentDateTime();
        Dialog dialog = new DatePickerDialog(getContext(), (view, year, monthOfYear, dayOfMonth) -> {
                    incident.setIncidentDateTime(new DateTime(year, monthOfYear + 1, dayOfMonth,
                            currentDate.getHourOfDay(), currentDate.getMinuteOfHour()));
                    binding.dateOfIncident.setText(TimePrinter.printLocalDate(getContext(), incident.getIncidentDateTime()));
                }, currentDate.getYear(), currentDate.getMonthOfYear() - 1, currentDate.getDayOfMonth()
        );
        dialog.setTitle(R.string.select_date);
        dialog.show();
    }

    /**
     * Views stay populated; only the flag and enabled state change.
     */
    public void disableEdit() {
        readOnly = true;

        for (View viewToDisable : viewsToDisable) {
            viewToDisable.setEnabled(false);
        }
    }

    /**
     * Each reason spinner with a non-empty category gets a one-item list holding just that
     * category, and the symptom spinner gets the incident's symptom alone. The setText calls go
     * through the text watchers added in onFinishInflate, which write the same values back into
     * the incident field.
     */
    public void fill(Incident incident) {
        binding.incidentDescription.setText(incident.getDescription());
        binding.vehicleNumber.setText(incident.getVehicle());

        if (!incident.getCategory1().isEmpty()) {
            binding.incidentReason1.setAdapter(new IncidentCategoryAdapter(getContext(), Collections.singletonList(incident.getCategory1())));
        }

        if (!incident.getCategory2().isEmpty()) {
            binding.incidentReason2.setAdapter(new IncidentCategoryAdapter(getContext(), Collections.singletonList(incident.getCategory2())));
        }

        if (!incident.getCategory3().isEmpty()) {
            binding.incidentReason3.setAdapter(new IncidentCategoryAdapter(getContext(), Collections.singletonList(incident.getCategory3())));
        }

        if (!incident.getCategory4().isEmpty()) {
            binding.incidentReason4.setAdapter(new IncidentCategoryAdapter(getContext(), Collections.singletonList(incident.getCategory4())));
        }

        setupDateViews(incident.getIncidentDateTime());
        binding.incidentSymptom.setAdapter(new IncidentSymptomAdapter(getContext(), Collections.singletonList(incident.getSymptom())));
        binding.employeeNumber.setText(Integer.toString(incident.getEmpolyeeNumber()));
    }

    /**
     * The live object the listeners mutate, not a snapshot.
     */
    public Incident getIncident() {
        return incident;
    }

    /**
     * Position 0 of the symptom spinner is the empty symptom prepended in loadSymptomsData. Checks
     * run in order and stop at the first failure, so only one toast shows.
     */
    public boolean isValid() {
        if (binding.incidentSymptom.getSelectedItemPosition() == 0) {
            Toast.makeText(getContext(), R.string.symptom_is_not_set, Toast.LENGTH_SHORT).show();
            return false;
        }
        if (!StringUtils.isNumericAndNotEmpty(binding.vehicleNumber.getText().toString())) {
            Toast.makeText(getContext(), R.string.vehicle_number_not_correct, Toast.LENGTH_SHORT).show();
            return false;
        }
        return areReasonsValid();
    }

    /**
     * Replaces the category pool and rebuilds level one, which cascades to lower levels through
     * the selection listeners.
     */
    public void loadReasonsData(List<IncidentCategory> incidentReasons) {
        Timber.d("Loaded categories " + incidentReasons);
        categories.loadReasonsData(incidentReasons);
        loadDataForReason(Reason.REASON_1);
    }

    public void loadSymptomsData(List<IncidentSymptom> symptoms) {
        Timber.d("Loaded symptoms " + symptoms);
        // Inserts into the caller's list, so it must be mutable and the caller sees the extra
        // first element.
        symptoms.add(0, IncidentSymptom.EMPTY_SYMPTOM);
        ArrayAdapter<IncidentSymptom> adapter = new IncidentSymptomAdapter(getContext(), symptoms);
        binding.incidentSymptom.setAdapter(adapter);
        // Preselects the incident's current symptom by looking it up in the adapter.
        binding.incidentSymptom.setSelection(adapter.getPosition(incident.getSymptom()));
    }

    /**
     * Only fills the field when the incident has no vehicle yet, so a restored or typed value is
     * not overwritten; null becomes an empty field. The watcher then copies the text into the
     * incident.
     */
    public void loadVehicleNumber(Integer vehicleNumber) {
        if (StringUtils.isNullOrEmpty(incident.getVehicle())) {
            String number = vehicleNumber != null ? String.valueOf(vehicleNumber) : "";
            Timber.d("Loaded vehicle number " + number);
            binding.vehicleNumber.setText(number);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // Attaches the inflated layout as children of this LinearLayout.
        binding = ViewIncidentDetailsBinding.inflate(LayoutInflater.from(getContext()), this, true);

        if (isInEditMode()) return;

        // New incidents show the current time until a picker or restoreState changes it.
        setupDateViews(DateTime.now());

        final String originEmployeeNumber = userData.getLogin();

        String employeeNumber = originEmployeeNumber;

        // Logins starting with "ad" carry the employee number after that prefix
        if (originEmployeeNumber.toLowerCase().startsWith("ad")) {
            // Example: "ad4021" or "AD4021" becomes "4021"; a login of just "ad" becomes an empty
            // string, which parseInt below rejects.
            employeeNumber = originEmployeeNumber.substring(2);
        }

        binding.employeeNumber.setText(employeeNumber);
        // The field's watcher is attached below, so the new incident takes the number here; a
        // login that is not a number keeps the default, without the watcher's toast.
        try {
            incident.setEmpolyeeNumber(Integer.parseInt(employeeNumber));
        } catch (NumberFormatException ignored) {
        }


        binding.dateOfIncident.setOnClickListener(v -> onDateOfIncidentClick(this, v));

        binding.timeOfIncident.setOnClickListener(v -> onTimeOfIncidentClick(this, v));

        // In read-only mode only visibility is updated; otherwise the chosen category is stored
        // and the next level is reloaded filtered by it.
        binding.incidentReason1.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                decideVisibilityOfNextReason(Reason.REASON_1);
                if (readOnly) return;
                IncidentCategory incidentReason = ((IncidentCategoryAdapter) binding.incidentReason1.getAdapter()).getItem(position);
                incident.setCategory1(incidentReason);
                loadDataForReason(Reason.REASON_2);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
                Timber.d("IncidentDetailsViewincidentReason1 - onNothingSelected");
            }
        });

        binding.incidentReason2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                decideVisibilityOfNextReason(Reason.REASON_2);
                if (readOnly) return;
                IncidentCategory incidentReason = ((IncidentCategoryAdapter) binding.incidentReason2.getAdapter()).getItem(position);
                incident.setCategory2(incidentReason);
                loadDataForReason(Reason.REASON_3);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.incidentReason3.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                decideVisibilityOfNextReason(Reason.REASON_3);
                if (readOnly) return;
                IncidentCategory incidentReason = ((IncidentCategoryAdapter) binding.incidentReason3.getAdapter()).getItem(position);
                incident.setCategory3(incidentReason);
                loadDataForReason(Reason.REASON_4);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The last level has no next spinner, so no visibility decision is made here.
        binding.incidentReason4.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (readOnly) return;
                IncidentCategory incidentReason = ((IncidentCategoryAdapter) binding.incidentReason4.getAdapter()).getItem(position);
                incident.setCategory4(incidentReason);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.incidentSymptom.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (readOnly) return;
                IncidentSymptom incidentSymptom = ((IncidentSymptomAdapter) binding.incidentSymptom.getAdapter()).getItem(position);
                incident.setSymptom(incidentSymptom);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        binding.incidentDescription.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                incident.setDescription(s.toString());
            }
        });

        // An empty field is stored as -1; non-numeric text shows a toast and leaves the incident's
        // previous number unchanged.
        binding.employeeNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                final String text = s.toString();
                try {
                    final int textAsInt = Integer.parseInt(text.isEmpty() ? "-1" : text);
                    incident.setEmpolyeeNumber(textAsInt);
                } catch (NumberFormatException ignored) {
                    showToastError(getContext().getString(R.string.invalid_format_of_employee_number_field));
                }
            }
        });

        binding.vehicleNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                incident.setVehicle(s.toString());
            }
        });

        // Runs last so every binding field it adds is already inflated.
        initializeViewsToDisable();
    }

    public void onSaveState(Bundle outState) {
        outState.putSerializable(INCIDENT, incident);
    }

    /**
     * Level one is rebuilt only when categories were already loaded; otherwise loadReasonsData
     * does it later. fill then runs last, so its one-item adapters replace the lists built just
     * before for non-empty levels.
     */
    public void restoreState(Bundle savedInstanceState) {
        incident = (Incident) savedInstanceState.getSerializable(INCIDENT);
        if (!categories.isEmpty()) {
            loadDataForReason(Reason.REASON_1);
        }
        fill(incident);
    }

    /**
     * Keeps the date read when the dialog opens and replaces hour and minute; seconds and
     * milliseconds become zero. The final true selects the 24-hour picker.
     */
    public void timeOfIncidentClicked() {
        final DateTime currentDate = incident.getIncidentDateTime();

        TimePickerDialog timePickerDialog = new TimePickerDialog(getContext(), (timePicker, hour, minute) -> {
            incident.setIncidentDateTime(new DateTime(currentDate.getYear(),
                    currentDate.getMonthOfYear(),
                    currentDate.getDayOfMonth(),
                    hour,
                    minute));
            binding.timeOfIncident.setText(TimePrinter.printTime(incident.getIncidentDateTime()));
        }, currentDate.getHourOfDay(), currentDate.getMinuteOfHour(), true);

        timePickerDialog.setTitle(R.string.select_time);

        timePickerDialog.show();
    }
}
