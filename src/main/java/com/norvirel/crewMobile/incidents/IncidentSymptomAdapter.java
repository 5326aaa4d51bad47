/*
 * Spinner adapter for IncidentSymptom items that shows each symptom's name in the selected view
 * and in the drop-down, using platform spinner layouts.
 */
package com.norvirel.crewMobile.incidents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.dataModel.IncidentSymptom;

import java.util.List;

public class IncidentSymptomAdapter extends ArrayAdapter<IncidentSymptom> {

    private LayoutInflater inflater;

    /**
     * Holds a row's text1 view so getView can refill a recycled row without looking it up again.
     */
    public class IncidentViewHolder {
        protected TextView name;

        public IncidentViewHolder(View convertView) {
            name = convertView.findViewById(android.R.id.text1);
        }

        public void fill(IncidentSymptom model) {
            name.setText(model.getName());
        }
    }

    public IncidentSymptomAdapter(Context context, List<IncidentSymptom> items) {
        // The layout id passed to the superclass is not used for drawing, because getView and
        // getDropDownView both inflate their own layouts.
        super(context, android.R.layout.simple_list_item_1, items);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View resultView = (convertView == null) ?
                inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) : convertView;
        // A new holder is built here on each call instead of being read from the tag, so this path
        // never needs a stored holder.
        final IncidentViewHolder holder = new IncidentViewHolder(resultView);
        holder.fill(getItem(position));

        return resultView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        IncidentViewHolder holder;

        if (convertView == null) {
            resultView = inflater.inflate(android.R.layout.simple_spinner_item, null, false);
            holder = new IncidentViewHolder(resultView);
            resultView.setTag(holder);
        } else {
            resultView = convertView;
            // This relies on every convertView having been inflated by this method, since only
            // those rows carry the holder tag.
            holder = (IncidentViewHolder) resultView.getTag();
        }

        holder.fill(getItem(position));
        return resultView;
    }

}
