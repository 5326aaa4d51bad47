/*
 * Builds rows for PreferencesActivity's list by inflating item_preference through its view
 * binding. Each row gets the Preference's name, formatted date, from and to times, and status
 * label. Recycled rows keep their holder in the view tag, so the binding is inflated only once per
 * row view. Text formatting is delegated to TimePrinter and to Preference, using the adapter's
 * context.
 */
package com.norvirel.crewMobile.preferences;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Preference;
import com.norvirel.crewMobile.databinding.ItemPreferenceBinding;
import com.norvirel.crewMobile.utilities.TimePrinter;

import java.util.List;

public class PreferencesAdapter extends ArrayAdapter<Preference> {
    private LayoutInflater inflater;

    public PreferencesAdapter(Context ctx) {
        super(ctx, R.layout.item_incident);
        inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    public PreferencesAdapter(Context context, List<Preference> objects) {
        super(context, R.layout.item_preference, objects);
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreferenceViewHolder holder;

        if (convertView == null) {
            // The row is inflated against its parent but not attached, so its layout params come
            // from the list while the ListView adds it itself.
            ItemPreferenceBinding itemBinding = ItemPreferenceBinding.inflate(inflater, parent, false);
            convertView = itemBinding.getRoot();
            holder = new PreferenceViewHolder(itemBinding);
            convertView.setTag(holder);
        } else {
            // The tag holds the PreferenceViewHolder set on first inflation.
            holder = (PreferenceViewHolder) convertView.getTag();
        }

        Preference item = getItem(position);
        holder.fill(item);
        return convertView;
    }

    public class PreferenceViewHolder {
        private ItemPreferenceBinding binding;

        public PreferenceViewHolder(final ItemPreferenceBinding itemBinding) {
            binding = itemBinding;
        }

        public void fill(Preference item) {
            binding.dayPart.setText(item.getName());
            binding.date.setText(TimePrinter.printLocalDate(getContext(), item.getDate()));
            binding.timeFrom.setText(item.getFromDateString(getContext()));
            binding.timeTo.setText(item.getToDateString(getContext()));
            // This is the setText overload that takes a resource id, so getStatusStringRes must
            // return a valid string resource.
            binding.statusLabel.setText(item.getStatusStringRes());
        }
    }
}
