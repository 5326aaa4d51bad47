/*
 * Serializable state of the swap screen: date range, comment, selected employee and the latest
 * SwapData. The shift getters return null when data or the shift is missing and otherwise trim it,
 * while the list getters read swapData unchecked, so updateSwapData must run before them.
 */
package com.norvirel.crewMobile.swap.model;

import com.norvirel.crewMobile.dataModel.Employee;
import com.norvirel.crewMobile.dataModel.EmployeesList;
import com.norvirel.crewMobile.dataModel.SwapData;
import com.norvirel.crewMobile.dataModel.SwapRequest;
import com.norvirel.crewMobile.dataModel.WeekList;

import java.io.Serializable;
import java.util.List;

import org.joda.time.DateTime;

public class SwapActivityModel implements Serializable {
    public static final String KEY = SwapActivityModel.class.getName();
    private String comment;
    private DateTime from;
    private Employee selectedEmployee;
    private SwapData swapData;
    private DateTime to;

    public SwapActivityModel() {
        // From is tomorrow at 00:00 and to is tomorrow at 23:59 in the default time zone; run on
        // day N at 14:30, the range is day N+1 00:00 to 23:59.
        DateTime tomorrow = DateTime.now().plusDays(1);
        this.from = new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 0, 0);
        this.to = new DateTime(tomorrow.getYear(), tomorrow.getMonthOfYear(), tomorrow.getDayOfMonth(), 23, 59);
    }

    public static SwapActivityModel empty() {
        // Unlike the no-arg constructor, from keeps the current time, to is the same time
        // tomorrow, comment is empty and swapData is null.
        return new SwapActivityModel(DateTime.now(), DateTime.now().plusDays(1), "", null);
    }

    public String getComment() {
        return this.comment;
    }

    public EmployeesList getEmployeesList() {
        // No null check here: while swapData is still null this throws NullPointerException, as
        // the other list getters do.
        return this.swapData.getEmployees();
    }

    public DateTime getFrom() {
        return this.from;
    }

    public List<SwapRequest> getMyPendingRequets() {
        return this.swapData.getMyPendingRequests();
    }

    public String getMyShift() {
        if (this.swapData == null || this.swapData.getMyShift() == null) {
            return null;
        } else {
            // Trims leading and trailing whitespace, so ' A1 ' comes back as 'A1'.
            return this.swapData.getMyShift().trim();
        }
    }

    public String getOtherShift() {
        if (this.swapData == null || this.swapData.getOtherShift() == null) {
            return null;
        } else {
            return this.swapData.getOtherShift().trim();
        }
    }

    public List<SwapRequest> getPendingRequests() {
        return this.swapData.getPendingRequests();
    }

    public Employee getSelectedEmployee() {
        return this.selectedEmployee;
    }

    public DateTime getTo() {
        return this.to;
    }

    public WeekList getWeekList() {
        return this.swapData.getWeekList();
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setFrom(DateTime dateTime) {
        this.from = dateTime;
    }

    public void setSelectedEmployee(Employee employee) {
        this.selectedEmployee = employee;
    }

    public void setTo(DateTime dateTime) {
        this.to = dateTime;
    }

    public void updateSwapData(SwapData swapData) {
        this.swapData = swapData;
    }

    /**
     * Stores the values as given; neither this constructor nor the setters check that from comes
     * before to.
     */
    public SwapActivityModel(DateTime from, DateTime to, String comment, SwapData swapData) {
        this.from = from;
        this.to = to;
        this.comment = comment;
        this.swapData = swapData;
    }
}
