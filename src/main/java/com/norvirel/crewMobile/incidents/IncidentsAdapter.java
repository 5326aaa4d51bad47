/*
 * Renders incidents as list rows from the item_incident binding: description, local date and time,
 * symptom, status, a pending marker and vehicle. Rows are recycled through a view holder kept in
 * the row tag. Each status maps to a string resource, and a missing status is shown as waiting to
 * be sent.
 */
package com.norvirel.crewMobile.incidents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Incident;
import com.norvirel.crewMobile.dataModel.IncidentStatus;
import com.norvirel.crewMobile.databinding.ItemIncidentBinding;
import com.norvirel.crewMobile.utilities.TimePrinter;

import java.util.List;

public class IncidentsAdapter extends ArrayAdapter<Incident> {

    private LayoutInflater inflater;
    private ItemIncidentBinding binding;

    public class IncidentViewHolder {
        private ItemIncidentBinding binding;

        public IncidentViewHolder(ItemIncidentBinding binding) {
            this.binding = binding;
        }

        public void fill(Context context, Incident model) {
            binding.description.setText(model.getDescription());
            binding.date.setText(TimePrinter.printLocalDateAndTime(context, model.getIncidentDateTime()));
            // With no symptom the text is cleared, so a recycled row does not keep the
            // previous incident's symptom.
            if(model.getSymptom() != null)
                binding.symptom.setText(model.getSymptom().getName());
            else
                binding.symptom.setText("");
            // A null status shows the waiting-to-be-sent string instead of going to getStringRes,
            // where switching on null would throw.
            binding.status.setText((model.getStatus() != null) ?
                    getStringRes(model.getStatus()) : R.string.waiting_to_be_sent);
            // Visibility is set in both directions so a recycled row does not keep another
            // incident's pending marker.
            binding.pending.setVisibility(model.isPending() ?
                    View.VISIBLE : View.GONE);
            binding.vehicle.setText(model.getVehicle());
        }
    }

    /**
     * Maps each of the three handled statuses to its label; any other status throws
     * IllegalStateException, so a new status needs a case here.
     */
    private static int getStringRes(IncidentStatus status) {
        switch (status) {
            case NEW:
                return R.string.new_status;
            case PENDING:
                return R.string.pending_status;
            case COMPLETED:
                return R.string.completed_status;
            default:
                throw new IllegalStateException("Unknown incident status!+(" + status + ")");
        }
    }

    public IncidentsAdapter(Context context) {
        // Starts with an empty list that callers fill later, as IncidentListActivity does with
        // addAll and add.
        super(context, R.layout.item_incident);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public IncidentsAdapter(Context context, List<Incident> items) {
        super(context, R.layout.item_incident, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        IncidentViewHolder holder;

        if (convertView == null) {
            // Inflating against parent with attachToRoot false gives the row the parent's layout
            // params while leaving the attaching to the ListView.
            ItemIncidentBinding binding = ItemIncidentBinding.inflate(inflater, parent, false);
            resultView = binding.getRoot();
            holder = new IncidentViewHolder(binding);
            resultView.setTag(holder);
        } else {
            resultView = convertView;
            holder = (IncidentViewHolder) resultView.getTag();
        }

        // The holder refills every field on each call, which is what makes reusing convertView
        // correct.
        holder.fill(parent.getContext(), getItem(position));
        return resultView;
    }

}
