/*
 * A list adapter that shows the affected shifts first, then one header row, then the pending
 * absences. The header row is shown only when there is at least one pending absence. Each position
 * is sorted by comparing it with affectedShifts.size(): a lower position is a shift, an equal one
 * is the header, and a higher one is a pending absence offset by one. getView reuses a recycled
 * row only when its type tag matches, and it fills in text for non-header rows through
 * getItemString. The two setters swap the backing list and trigger a redraw.
 */
package com.norvirel.crewMobile.absence.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.Absence;
import com.norvirel.crewMobile.dataModel.AbsenceList;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.databinding.ItemAbsenceHeaderBinding;
import com.norvirel.crewMobile.utilities.TimePrinter;

import java.util.ArrayList;
import java.util.List;

public class AbsenceShiftsAdapter extends BaseAdapter {

    private final int layoutResource;
    private final int headerLayoutResource;

    private List<ShiftType> affectedShifts;
    private AbsenceList pendingAbsences;
    private final LayoutInflater inflater;

    public AbsenceShiftsAdapter(int layoutResource, int headerLayoutResource, LayoutInflater inflater) {
        this(layoutResource, headerLayoutResource, new ArrayList<>(), new AbsenceList(), inflater);
    }

    public AbsenceShiftsAdapter(int layoutResource,
                                int headerLayoutResource,
                                List<ShiftType> affectedShifts,
                                AbsenceList pendingAbsences,
                                LayoutInflater inflater) {
        this.layoutResource = layoutResource;
        this.headerLayoutResource = headerLayoutResource;
        this.affectedShifts = affectedShifts;
        this.pendingAbsences = pendingAbsences;
        this.inflater = inflater;
    }

    /**
     * Formats a shift as its start date, its name, and its start and end time in brackets. The end
     * time goes through displayMidnightAs24 before it is appended.
     */
    private String convertAffectedShiftToString(Context context, ShiftType shiftType) {
        return
                TimePrinter.printLocalDate(context, shiftType.getStartTime()) +
                        ' ' + shiftType.getName() +
                        " [" + TimePrinter.printTime(shiftType.getStartTime()) +
                        ' ' + TimePrinter.displayMidnightAs24(TimePrinter.printTime(shiftType.getEndTime())) + ']';
    }

    /**
     * Formats an absence as "from - to: name", with both dates printed by
     * TimePrinter.printLocalStringDate.
     */
    private String convertPendingAbsenceToString(Context context, Absence absence) {
        return TimePrinter.printLocalStringDate(context, absence.getFromDate()) +
                " - " +
                TimePrinter.printLocalStringDate(context, absence.getToDate()) + ": " + absence.getAbsenceName();
    }

    /**
     * Chooses the row layout: shifts and pending absences use layoutResource, and the header row
     * uses headerLayoutResource.
     */
    private int getLayout(int position) {
        Type type = getItemType(position);

        switch (type) {
            case AFFECTED:
            case PENDING:
                return layoutResource;
            default:
                return headerLayoutResource;
        }
    }

    @Override
    public int getCount() {
        // The header row adds one to the count only when pending absences exist. For example, 3
        // shifts and 2 absences give 6 rows, while 3 shifts and no absences give 3 rows, so the
        // header position is never reached.
        int result = affectedShifts.size() + pendingAbsences.size();
        if (pendingAbsences.size() > 0) {
            ++result;
        }
        return result;
    }

    @Override
    public Object getItem(int position) {
        if (position < affectedShifts.size()) {
            return affectedShifts.get(position);
        }

        // Subtracting one skips the header row. With 3 shifts, position 4 maps to pending absence
        // 0.
        if (position > affectedShifts.size()) {
            return pendingAbsences.get(position - affectedShifts.size() - 1);
        }

        // The header row has no backing item, so callers must check getItemType before casting.
        if (position == affectedShifts.size()) {
            return null;
        }

        throw new IndexOutOfBoundsException();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Returns the display text for a row, found by getItemType and then cast from getItem. The
     * header gets an empty string.
     */
    public String getItemString(Context context, int position) {
        Type type = getItemType(position);

        switch (type) {
            case HEADER:
                return "";
            case AFFECTED:
                return convertAffectedShiftToString(context, (ShiftType) getItem(position));
            case PENDING:
                return convertPendingAbsenceToString(context, (Absence) getItem(position));
            default:
                throw new IllegalArgumentException();
        }
    }

    public Type getItemType(int position) {
        if (position < affectedShifts.size()) {
            return Type.AFFECTED;
        }

        if (position > affectedShifts.size()) {
            return Type.PENDING;
        }

        if (position == affectedShifts.size()) {
            return Type.HEADER;
        }

        throw new IndexOutOfBoundsException();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Type type = getItemType(position);
        ViewHolder holder;

        // A recycled view is reused only if it was built for the same row type. Both tags are set
        // together when a view is inflated, so every inflated view carries a holder.
        if (convertView != null && convertView.getTag(R.id.type_tag) == type) {
            holder = (ViewHolder) convertView.getTag(R.id.holder_tag);
        } else {
            ItemAbsenceHeaderBinding binding = ItemAbsenceHeaderBinding.inflate(inflater, parent, false);
            convertView = binding.getRoot();
            holder = new ViewHolder(binding);
            convertView.setTag(R.id.holder_tag, holder);
            convertView.setTag(R.id.type_tag, type);
        }

        // Header rows keep the text they were inflated with. Only shift and absence rows get their
        // string set.
        if (convertView.getTag(R.id.type_tag) != Type.HEADER) {
            holder.setValue(getItemString(parent.getContext(), position));
        }

        return convertView;
    }

    /**
     * Stores the given list reference itself, then notifies the list view to redraw with the new
     * count.
     */
    public void setAffectedShifts(List<ShiftType> affectedShifts) {
        this.affectedShifts = affectedShifts;
        this.notifyDataSetChanged();
    }


    public void setPendingAbsences(AbsenceList pendingAbsences) {
        this.pendingAbsences = pendingAbsences;
        this.notifyDataSetChanged();
    }

    /**
     * The row kinds that getItemType returns, in display order.
     */
    public enum Type {
        AFFECTED,
        HEADER,
        PENDING
    }

    /**
     * Holds the inflated binding so that a reused row can have its text replaced without another
     * inflate.
     */
    public class ViewHolder {

        protected TextView view;
        private ItemAbsenceHeaderBinding binding;

        public ViewHolder(ItemAbsenceHeaderBinding binding) {
            this.binding = binding;
        }

        public void setValue(String value) {
            binding.text1.setText(value);
        }
    }
}
