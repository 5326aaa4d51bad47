/*
 * Shows a list of Overtime records in a RecyclerView, one row per record. onCreateViewHolder
 * inflates a row binding and wraps it in a ViewHolder. onBindViewHolder hands the record at that
 * position to the holder's fill, which formats the date and time range and sets the type, reason
 * and account labels. getItemCount reads the size of the list given at construction.
 */
package com.norvirel.crewMobile.overtime.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.norvirel.crewMobile.dataModel.Overtime;
import com.norvirel.crewMobile.databinding.ItemRequestedOvertimeBinding;
import com.norvirel.crewMobile.utilities.TimePrinter;

import java.util.List;

public class RequestedOvertimesAdapter extends RecyclerView.Adapter<RequestedOvertimesAdapter.ViewHolder> {
    private final Context context;
    /**
     * Not copied: every count and bind reads this same list object.
     */
    private final List<Overtime> overtimes;

    public RequestedOvertimesAdapter(Context context, List<Overtime> overtimes) {
        this.context = context;
        this.overtimes = overtimes;
    }

    public RequestedOvertimesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ItemRequestedOvertimeBinding binding = ItemRequestedOvertimeBinding.inflate(inflater, parent, false);

        return new ViewHolder(binding);
    }

    public void onBindViewHolder(RequestedOvertimesAdapter.ViewHolder holder, int position) {
        holder.fill(overtimes.get(position));
    }

    public int getItemCount() {
        return overtimes.size();
    }

    /**
     * Inner, not static, so fill can use the adapter's context to print the date.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private ItemRequestedOvertimeBinding binding;

        public ViewHolder(ItemRequestedOvertimeBinding itemRequestedOvertimeBinding) {
            super(itemRequestedOvertimeBinding.getRoot());
            this.binding = itemRequestedOvertimeBinding;
        }

        public void fill(Overtime overtime) {
            // Produces text of the form "<date> <from> - <to>"; the context is used only to print
            // the date, not the times.
            String text = TimePrinter.printLocalDate(context, overtime.getStartDay())
                    + " " + TimePrinter.printTime(overtime.getFromTime()) + " - "
                    + TimePrinter.printTime(overtime.getToTime());

            binding.dateTimeLabel.setText(text);
            binding.typeLabel.setText(overtime.getOvertimeType().getName());
            binding.reasonLabel.setText(overtime.getOvertimeReason().getName());

            // Rows are recycled, so both branches are needed. A row that had an account is made
            // visible again, and one without it is set to GONE so the label takes no space.
            String accountName = overtime.getAccount().getName();
            if (accountName != null) {
                this.binding.accountLabel.setVisibility(View.VISIBLE);
                this.binding.accountLabel.setText(accountName);

            } else {
                this.binding.accountLabel.setVisibility(View.GONE);
            }
        }
    }
}
