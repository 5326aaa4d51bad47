/*
 * Read-only screen for one incident. buildIntent packs a serializable Incident into the launching
 * intent, and onCreate reads it back and hands it to an incident details view with editing
 * disabled. LocaleTools wraps the base context before it is attached.
 */
package com.norvirel.crewMobile.incidents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.databinding.ActivityIncidentDetailsBinding;
import com.norvirel.crewMobile.utilities.LocaleTools;

public class IncidentDetailsActivity extends FragmentActivity {
    public static final String EXTRA_INCIDENT = "EXTRA_INCIDENT";
    private ActivityIncidentDetailsBinding binding;

    public static Intent buildIntent(Context context, Incident incident) {
        Intent result = new Intent(context, IncidentDetailsActivity.class);
        result.putExtra(EXTRA_INCIDENT, incident);

        return result;
    }

    @Override
    public void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityIncidentDetailsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.incidentDetails.disableEdit();

        // getExtras() is null when the activity starts without extras, so launching it any way
        // other than through buildIntent fails here.
        Incident incident = (Incident) getIntent().getExtras().getSerializable(EXTRA_INCIDENT);
        binding.incidentDetails.fill(incident);
        setTitle(R.string.title_activity_incident_details);
    }
}
