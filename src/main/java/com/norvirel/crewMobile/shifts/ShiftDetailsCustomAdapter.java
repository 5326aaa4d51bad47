/*
 * List adapter that shows the details of one shift as rows and tracks either the row happening now
 * or the gap between rows where now falls. setNewData replaces the list, and getView binds rows
 * through a ShiftDetailViewHolder kept in each view's tag. recalculate scans forward to set the
 * current row or the divider row, then redraws. Text sizes start from dimension resources, are
 * shifted by changeSizeBy, and reach a row the next time it is bound.
 */
package com.norvirel.crewMobile.shifts;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.ShiftDetailType;
import com.norvirel.crewMobile.dataModel.TimeInterval;
import com.norvirel.crewMobile.databinding.ShiftDetailItemBinding;
import com.norvirel.crewMobile.utilities.view.FontSizeChanger;

import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class ShiftDetailsCustomAdapter extends BaseAdapter implements FontSizeChanger.FontSizeChangeable {

    private final LayoutInflater inflater;
    private final int padding;
    private List<ShiftDetailType> data = new ArrayList<>();
    /**
     * Holds the end of the last detail passed by recalculate. setNewData seeds it, and it is
     * carried between calls.
     */
    private DateTime previousEndTime;
    /**
     * At most one of these two positions is not -1, because every write that sets one resets the
     * other.
     */
    private int currentPositionByTime = -1;
    private int positionOfTimeDivider = -1;
    private final Context context;

    private float normalTextSize;
    private float normalLabelSize;
    private float biggerTextSize;
    private float biggerLabelSize;

    public ShiftDetailsCustomAdapter(Context context) {
        this.context = context;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        Resources resources = context.getResources();
        // Dimensions are in pixels; dividing by density gives dp values, which the holder sets
        // back with COMPLEX_UNIT_DIP. Example: 24 px at density 2.0 becomes 12, which displays as
        // 24 px again.
        padding = (int) (resources.getDimension(R.dimen.shift_frame_width) / resources.getDisplayMetrics().density);
        normalTextSize = resources.getDimension(R.dimen.textSizeNormalText) / resources.getDisplayMetrics().density;
        normalLabelSize = resources.getDimension(R.dimen.textSizeNormalLabel) / resources.getDisplayMetrics().density;
        biggerTextSize = resources.getDimension(R.dimen.textSizeBiggerText) / resources.getDisplayMetrics().density;
        biggerLabelSize = resources.getDimension(R.dimen.textSizeBiggerLabel) / resources.getDisplayMetrics().density;
    }

    private boolean isBeforeNow(DateTime previousEndTime, ShiftDetailType detail) {
        DateTime now = DateTime.now();
        // True only when now lies strictly after the previous end and strictly before this
        // detail's start, that is, in a gap between details.
        return previousEndTime.isBefore(now) && detail.getStartTime().isAfter(now);
    }

    private boolean isChangeBackground(int position) {
        return position % 2 == 1;
    }

    private boolean isCurrentDetail(ShiftDetailType detail) {
        TimeInterval interval = new TimeInterval(detail.getStartTime(), detail.getEndTime());
        return interval.isOverlapping(DateTime.now());
    }

    private void setPreviousEndTime(List<ShiftDetailType> data) {
        if (data.size() > 0) {
            // Seeding with the first start makes isBeforeNow false for the first detail, because
            // its start cannot be both before and after now. An empty list leaves the old value in
            // place.
            previousEndTime = data.get(0).getStartTime();
        }
    }

    public int calculateHeightOfItem(int position) {

        View rowView;
        if (position >= getCount() || position < 0) return 0;

        // A throwaway row is filled exactly as getView would fill it, so the height reflects the
        // row's role and the current sizes.
        ShiftDetailItemBinding binding = ShiftDetailItemBinding.inflate(inflater, null, false);
        rowView = binding.getRoot();
        ShiftDetailViewHolder holder = new ShiftDetailViewHolder(binding, padding, normalTextSize,
                normalLabelSize, biggerTextSize, biggerLabelSize);
        holder.fill(data.get(position), isChangeBackground(position),
                currentPositionByTime == position, positionOfTimeDivider == position);
        // Measure specs of 0 mean UNSPECIFIED, so the row takes its natural size.
        rowView.measure(0, 0);
        return rowView.getMeasuredHeight();
    }

    @Override
    public void changeSizeBy(int delta) {

        // Sizes change here without a redraw; rows pick them up the next time getView binds them.
        normalLabelSize = normalLabelSize + delta;
        normalTextSize = normalTextSize + delta;
        biggerTextSize = biggerTextSize + delta;
        biggerLabelSize = biggerLabelSize + delta;
    }

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public ShiftDetailType getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = null;

        ShiftDetailViewHolder holder = null;
        if (convertView == null) {
            ShiftDetailItemBinding binding = ShiftDetailItemBinding.inflate(inflater, null, false);
            rowView = binding.getRoot();
            holder = new ShiftDetailViewHolder(binding, padding, normalTextSize,
                    normalLabelSize, biggerTextSize, biggerLabelSize);
            rowView.setTag(holder);
        } else {
            rowView = convertView;
            // Recycled rows get the current sizes before fill, because changeSizeBy may have run
            // since they were created.
            holder = (ShiftDetailViewHolder) rowView.getTag();
            holder.applyNewSizes(normalTextSize, normalLabelSize, biggerTextSize, biggerLabelSize);
        }

        holder.fill(data.get(position), isChangeBackground(position),
                currentPositionByTime == position, positionOfTimeDivider == position);

        return rowView;
    }

    public boolean isCurrentShift() {
        if (getCount() < 1) {
            return false;
        }
        final DateTime now = DateTime.now();
        // The shift is treated as running from the first detail's start to the last detail's end.
        final TimeInterval shift = new TimeInterval(getItem(0).getStartTime(), getItem(getCount() - 1).getEndTime());
        return shift.isOverlapping(now);
    }

    // returns the time divider position if set, otherwise the current detail position (-1 if none)
    public int recalculate() {
        final int count = getCount();

        if (count == 0) {
            return currentPositionByTime;
        }

        // The scan resumes from the last current or divider position, so it never moves backwards.
        int i = Math.max(0, currentPositionByTime);
        i = Math.max(i, positionOfTimeDivider);

        for (; i < count; i++) {
            ShiftDetailType detail = getItem(i);
            // Example: details run 08:00 to 10:00 and 10:30 to 12:00, and now is 10:15. If the
            // first interval does not overlap 10:15, previousEndTime becomes 10:00. At index 1,
            // 10:00 is before now and 10:30 is after it, so the divider is set to 1 and returned.
            if (isBeforeNow(previousEndTime, detail)) {
                positionOfTimeDivider = i;
                currentPositionByTime = -1;
                break;
            } else if (isCurrentDetail(detail)) {
                currentPositionByTime = i;
                positionOfTimeDivider = -1;
                break;
            } else {
                previousEndTime = detail.getEndTime();
            }
        }

        // No gap or current detail was found from the start point onward, so both markers are
        // cleared.
        if (i == count) {
            currentPositionByTime = -1;
            positionOfTimeDivider = -1;
        }
        notifyDataSetChanged();

        return positionOfTimeDivider == -1 ? currentPositionByTime : positionOfTimeDivider;
    }

    public void removeSelection() {
        currentPositionByTime = -1;
        positionOfTimeDivider = -1;

        notifyDataSetChanged();
    }

    public void setNewData(List<ShiftDetailType> initData) {
        // The caller's list itself is kept, so later changes to it show through.
        data = initData;
        setPreviousEndTime(initData);
        notifyDataSetChanged();
    }
}
