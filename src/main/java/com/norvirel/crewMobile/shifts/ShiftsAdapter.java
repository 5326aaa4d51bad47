/*
 * Serves one row per shift in ShiftsModel, reading the model's list on every call so counts and
 * items follow it after notifyDataSetChanged. Rows are recycled with their ShiftViewHolder kept in
 * the view tag, and every bind sets the row's listeners again for the shift it now shows.
 */
package com.norvirel.crewMobile.shifts;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.databinding.ShiftBinding;
import com.norvirel.crewMobile.utilities.TimeParser;

/**
 * Rows of the shift list (layout shift), filled by ShiftViewHolder from the screen's model. A tap
 * on a row opens its details; the approve control approves the shift, as on the main screen.
 */
public class ShiftsAdapter extends BaseAdapter {
    private final ShiftsActivity activity;
    private final ShiftsModel model;
    private final LayoutInflater inflater;

    public ShiftsAdapter(ShiftsActivity activity, ShiftsModel model) {
        this.activity = activity;
        this.model = model;
        this.inflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return model.getShifts().size();
    }

    @Override
    public ShiftType getItem(int position) {
        return model.getShifts().get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are the shifts' own ids.
        return getItem(position).getId();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
        ShiftViewHolder holder;
        // Only a new row is inflated and tagged with its holder; a recycled row reuses the holder
        // from its tag.
        if (rowView == null) {
            ShiftBinding binding = ShiftBinding.inflate(inflater, parent, false);
            rowView = binding.getRoot();
            holder = new ShiftViewHolder(binding);
            rowView.setTag(holder);
        } else {
            holder = (ShiftViewHolder) rowView.getTag();
        }

        final ShiftType shiftType = getItem(position);
        holder.fill(shiftType);
        // The listener is set on every bind so a recycled row opens the shift it now shows, not
        // its previous one.
        rowView.setOnClickListener(view -> ShiftsActivity.openShiftDetailsOnClick(activity, shiftType, view));

        // Vacation entries cannot be approved, so they get no approve control.
        if (TimeParser.isVacation(shiftType.getStartTime(), shiftType.getEndTime())) {
            holder.getApproveFrame().setVisibility(View.GONE);
            return rowView;
        }

        // The frame is shown again because a recycled row may come from a vacation entry that hid
        // it.
        holder.getApproveFrame().setVisibility(View.VISIBLE);
        // A recycled row may carry the control a tap disabled.
        holder.getApproveButton().setEnabled(true);
        holder.getApproveButton().setOnClickListener(view -> ShiftsActivity.approveOnClick(activity, shiftType, view));
        return rowView;
    }
}
