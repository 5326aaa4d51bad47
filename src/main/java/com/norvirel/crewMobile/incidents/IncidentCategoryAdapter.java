/*
 * Feeds IncidentCategory items to a spinner, showing each category's name in both the closed view
 * and the drop-down list. It keeps its own reference to the list it was given so it can look
 * categories up by id. A list holding a single empty category counts as empty.
 */
package com.norvirel.crewMobile.incidents;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.dataModel.IncidentCategory;

import java.util.List;

public class IncidentCategoryAdapter extends ArrayAdapter<IncidentCategory> {
    /**
     * The same list is handed to the ArrayAdapter superclass, and getPositionForCategoryId
     * iterates it directly.
     */
    private final List<IncidentCategory> items;

    private LayoutInflater inflater;

    public class IncidentViewHolder {
        protected TextView name;

        public IncidentViewHolder(View convertView) {
            name = convertView.findViewById(android.R.id.text1);
        }

        public void fill(IncidentCategory model) {
            name.setText(model.getName());
        }
    }

    public IncidentCategoryAdapter(Context context, List<IncidentCategory> items) {
        super(context, android.R.layout.simple_list_item_1, items);
        this.items = items;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public boolean isEmpty() {
        // One item whose own isEmpty() returns true makes the whole adapter report empty; two such
        // items do not.
        return super.isEmpty() ||
                (getCount() == 1 && getItem(0).isEmpty());
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        View resultView = (convertView == null) ?
                inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false) : convertView;
        // Unlike getView, this path builds a new holder on every call instead of reading the view
        // tag, so recycled drop-down rows repeat the findViewById each time.
        final IncidentViewHolder holder = new IncidentViewHolder(resultView);
        holder.fill(getItem(position));

        return resultView;
    }

    /**
     * Returns the adapter position of the first category with the given id, or -1 when none
     * matches; an empty list always gives -1.
     */
    public int getPositionForCategoryId(int categoryId){
        for(IncidentCategory category : items){
            if(category.getId() == categoryId)
                return getPosition(category);
        }

        return -1;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View resultView;
        IncidentViewHolder holder;

        if (convertView == null) {
            // The view is inflated without a parent, so the spinner's layout params are not
            // applied to the root view.
            resultView = inflater.inflate(android.R.layout.simple_spinner_item, null, false);
            holder = new IncidentViewHolder(resultView);
            resultView.setTag(holder);
        } else {
            resultView = convertView;
            holder = (IncidentViewHolder) resultView.getTag();
        }

        holder.fill(getItem(position));
        return resultView;
    }
}
