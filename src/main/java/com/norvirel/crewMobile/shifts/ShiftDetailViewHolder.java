/*
 * Holds the view binding of one shift detail row and fills it from a ShiftDetailType. It sets the
 * sign-on and sign-off points, the printed start and end times, optional comments and work
 * content, the frame padding and an alternating background. The text views are split into a major
 * group (the two points) and a minor group (labels, times, comments, work content) so sizes can be
 * applied per group. fill records whether the row is the current one, and applyNewSizes later
 * reapplies sizes using that stored flag.
 */
package com.norvirel.crewMobile.shifts;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.ShiftDetailType;
import com.norvirel.crewMobile.databinding.ShiftDetailItemBinding;
import com.norvirel.crewMobile.utilities.StringUtils;
import com.norvirel.crewMobile.utilities.TimePrinter;

import java.util.Arrays;
import java.util.List;

public class ShiftDetailViewHolder {

    private ShiftDetailItemBinding binding;
    /**
     * Passed unchanged to setPadding, which takes pixels.
     */
    private final int padding;
    public List<TextView> minorTextViews;
    public List<TextView> majorTextViews;
    /**
     * These sizes are dp values; applySizes sets them with COMPLEX_UNIT_DIP.
     */
    private float normalTextSize;
    private float normalLabelSize;
    private float biggerTextSize;
    private float biggerLabelSize;
    /**
     * Remembered from the last fill so that applyNewSizes can reapply sizes; it is false before
     * any fill.
     */
    private boolean currentPositionByTime;

    public ShiftDetailViewHolder(ShiftDetailItemBinding binding, int padding, float normalTextSize,
                                 float normalLabelSize, float biggerTextSize, float biggerLabelSize) {
        this.binding = binding;
        this.padding = padding;
        this.normalTextSize = normalTextSize;
        this.normalLabelSize = normalLabelSize;
        this.biggerTextSize = biggerTextSize;
        this.biggerLabelSize = biggerLabelSize;
        populateTextViewLists();
    }

    private void applySizes(boolean currentPositionByTime) {
        // Both groups get biggerTextSize on the current row and normalTextSize on every other row.
        float majorTextSize = currentPositionByTime ? biggerTextSize : normalTextSize;
        for (TextView view : majorTextViews) {
            // Null checks let a layout variant omit any of these views.
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, majorTextSize);
            }
        }

        float minorTextSize = currentPositionByTime ? biggerTextSize : normalTextSize;
        for (TextView view : minorTextViews) {
            if (view != null) {
                view.setTextSize(TypedValue.COMPLEX_UNIT_DIP, minorTextSize);
            }
        }
    }

    private void populateTextViewLists() {
        // Arrays.asList gives fixed-size lists, so views cannot be added to or removed from these
        // groups later.
        minorTextViews = Arrays.asList(
                binding.fromLabel,
                binding.toLabel,
                binding.workContextLabel,
                binding.commentsLabel,

                binding.TextViewShiftDetailFromTime,
                binding.TextViewShiftDetailToTime,
                binding.commentsTextView,
                binding.workContext);

        majorTextViews = Arrays.asList(
                binding.TextViewShiftDetailFromPoint,
                binding.TextViewShiftDetailToPoint);
    }

    public void applyNewSizes(float normalTextSize, float normalLabelSize, float biggerTextSize, float biggerLabelSize) {
        this.normalTextSize = normalTextSize;
        this.normalLabelSize = normalLabelSize;
        this.biggerTextSize = biggerTextSize;
        this.biggerLabelSize = biggerLabelSize;

        // Sizes change at once, using the current-row flag from the most recent fill.
        applySizes(currentPositionByTime);
    }

    public void fill(ShiftDetailType detail, boolean changeBackground,
                     boolean currentPositionByTime, boolean showDivider) {
        this.currentPositionByTime = currentPositionByTime;

        binding.TextViewShiftDetailFromPoint.setText(detail.getSignOnPoint());
        binding.TextViewShiftDetailToPoint.setText(detail.getSignOffPoint());
        binding.TextViewShiftDetailFromTime.setText(TimePrinter.printTime(detail.getStartTime()));
        // The end time is passed through displayMidnightAs24 after formatting; the start time is
        // not.
        binding.TextViewShiftDetailToTime.setText(TimePrinter.displayMidnightAs24(TimePrinter.printTime(detail.getEndTime())));

        final String workContent = detail.getWorkContent();
        final String comments = detail.getComments();

        if (!StringUtils.isNullOrEmpty(comments)) {
            binding.commentsLayer.setVisibility(View.VISIBLE);
            binding.commentsTextView.setText(comments);
        } else {
            // Hiding with GONE removes the space. Clearing the text keeps a recycled row from
            // showing the previous detail's comments.
            binding.commentsLayer.setVisibility(View.GONE);
            binding.commentsTextView.setText("");
        }

        if (!StringUtils.isNullOrEmpty(workContent)) {
            binding.workContextLayer.setVisibility(View.VISIBLE);
            binding.workContext.setText(workContent);
        } else {
            binding.workContextLayer.setVisibility(View.GONE);
            binding.workContext.setText("");
        }

        // The current row gets padding on all four sides, which takes priority over the divider. A
        // divider row gets top padding only, and every other row gets none.
        if (currentPositionByTime) {
            binding.borderLinearLayout.setPadding(padding, padding, padding, padding);
        } else if (showDivider) {
            binding.borderLinearLayout.setPadding(0, padding, 0, 0);
        } else {
            binding.borderLinearLayout.setPadding(0, 0, 0, 0);
        }

        applySizes(currentPositionByTime);

        // The adapter passes true on odd positions, so rows alternate between the two backgrounds.
        int bgResId = changeBackground ? R.drawable.message_background1 : R.drawable.message_background2;
        binding.linearLayoutShiftDetailsBackground.setBackgroundResource(bgResId);
    }
}
