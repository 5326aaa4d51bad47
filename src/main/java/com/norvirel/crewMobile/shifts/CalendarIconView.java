/*
 * Custom RelativeLayout that draws a calendar-style icon showing a day of the month, a weekday
 * name and a month number. Every constructor sets the calendar background. onFinishInflate
 * inflates the child layout into the view, and setupView fills the three texts from a Joda
 * DateTime, or with dashes when the date is null.
 */
package com.norvirel.crewMobile.shifts;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.databinding.CalendarIconViewBinding;

import java.text.DecimalFormat;

import org.joda.time.DateTime;
import org.joda.time.DateTimeConstants;
import org.joda.time.IllegalFieldValueException;

public class CalendarIconView extends RelativeLayout {

    /**
     * Pads to at least two digits, so 5 prints as 05 and 12 as 12.
     */
    private static final DecimalFormat DECIMAL_FORMAT = new DecimalFormat("00");

    /**
     * Set only in onFinishInflate, which Android calls after inflating this view from XML. The
     * setters and setupView need it and throw a NullPointerException if called earlier.
     */
    private CalendarIconViewBinding binding;

    public CalendarIconView(Context context) {
        super(context);
        init();
    }

    public CalendarIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CalendarIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public CalendarIconView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Maps a Joda day-of-week number, 1 for Monday through 7 for Sunday, to its localized name
     * from resources.
     */
    private String getLocalizedDayName(int dow) {
        Resources res = getResources();
        switch (dow) {
            case DateTimeConstants.MONDAY:
                return res.getString(R.string.day_mon);
            case DateTimeConstants.TUESDAY:
                return res.getString(R.string.day_tue);
            case DateTimeConstants.WEDNESDAY:
                return res.getString(R.string.day_wed);
            case DateTimeConstants.THURSDAY:
                return res.getString(R.string.day_thu);
            case DateTimeConstants.FRIDAY:
                return res.getString(R.string.day_fri);
            case DateTimeConstants.SATURDAY:
                return res.getString(R.string.day_sat);
            case DateTimeConstants.SUNDAY:
                return res.getString(R.string.day_sun);
            default:
                // Any value outside 1 to 7 throws, reporting Monday to Sunday as the allowed
                // range.
                throw new IllegalFieldValueException(
                        "dayOfWeek", Integer.valueOf(dow),
                        Integer.valueOf(DateTimeConstants.MONDAY),
                        Integer.valueOf(DateTimeConstants.SUNDAY));
        }
    }

    private void init() {
        this.setBackgroundResource(R.drawable.calendar_image);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Passing this as the parent attaches the inflated children to this view.
        binding = CalendarIconViewBinding.inflate(LayoutInflater.from(getContext()), this);
    }

    public void setDayName(String dayName) {
        binding.dayName.setText(dayName);
    }

    public void setMonthDay(String dayNumber) {
        binding.monthDay.setText(dayNumber);
    }

    public void setMonthNumber(String monthNumber) {
        binding.monthNumber.setText(monthNumber);
    }

    public void setupView(DateTime startDate) {
        if (startDate != null) {
            // Example: day 3 of month 11 prints as 03 and 11, with the weekday name taken from
            // resources.
            setMonthDay(DECIMAL_FORMAT.format(startDate.getDayOfMonth()));
            setDayName(getLocalizedDayName(startDate.getDayOfWeek()));
            setMonthNumber(DECIMAL_FORMAT.format(startDate.getMonthOfYear()));
        } else { // no start date available
            // Dashes keep every slot of the icon filled when no start date is given.
            setMonthDay("--");
            setMonthNumber("--");
            setDayName("---");
        }
    }
}
