/*
 * Spinner adapter for preference types that shows each Preference's name in both the closed
 * spinner and its dropdown. The collapsed view reuses recycled rows through a holder kept in the
 * view tag, while the dropdown looks up its text view on every call. getPositionForCategoryId maps
 * a preference id back to its row so a spinner can be preselected.
 */
package com.norvirel.crewMobile.preferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.dataModel.Preference;

import java.util.List;

public class PreferenceTypesAdapter extends ArrayAdapter<Preference> {
    /**
     * The list given at construction, which getPositionForCategoryId scans by id.
     */
    private final List<Preference> items;
    private LayoutInflater inflater;

    public PreferenceTypesAdapter(Context context, List<Preference> data) {
        super(context, android.R.layout.simple_list_item_1, data);
        this.items = data;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreferenceViewHolder holder;

        if (convertView == null) {
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, null, false);
            holder = new PreferenceViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            // A recycled row already carries the holder that was set when it was first inflated.
            holder = (PreferenceViewHolder) convertView.getTag();
        }

        Preference item = getItem(position);
        holder.fill(item);
        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        if (convertView == null)
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);

        TextView text = convertView.findViewById(android.R.id.text1);
        text.setText(getItem(position).getName());

        return convertView;
    }

    public int getPositionForCategoryId(int categoryId){
        for(Preference preference : items){
            if(preference.getId() == categoryId){
                return getPosition(preference);
            }
        }
        // Returned when no preference has the id; for example, id 7 against items with ids 1 and 2
        // gives -1.
        return -1;
    }

    public class PreferenceViewHolder {
        protected TextView name;

        public PreferenceViewHolder(View v) {
            name = v.findViewById(android.R.id.text1);
        }

        public void fill(Preference preference) {
            name.setText(preference.getName());
        }
    }
}
