/*
 * Builds the model for a shift swap from a SOAP SwapResponse. It holds weeks, employees, the two
 * shifts, both pending-request lists and an error message. The static from method converts each
 * part through the list factories. The private constructor then adds placeholder entries, so all
 * construction goes through from.
 */
package com.norvirel.crewMobile.dataModel;

import app.soap.model.SwapResponse;

import java.io.Serializable;

public class SwapData implements Serializable {
    private WeekList weekList;
    private EmployeesList employees;
    private String myShift;
    private String otherShift;
    private SwapRequestsList pendingRequests;
    private SwapRequestsList myPendingRequests;
    private String errorMessage;

    private SwapData(WeekList weekList, EmployeesList employees, String myShift, String otherShift, SwapRequestsList myPendingRequests, SwapRequestsList pendingRequests, String errorMessage) {
        // A Week.empty() placeholder is appended at the end; a null week list is stored as null.
        if (weekList != null) {
            weekList.add(Week.empty());
        }
        this.weekList = weekList;
        this.employees = employees;
        this.myShift = myShift;
        this.otherShift = otherShift;
        this.pendingRequests = pendingRequests;
        this.myPendingRequests = myPendingRequests;
        this.errorMessage = errorMessage;

        // The placeholder goes first, so index 0 is always Employee.empty() and the first real
        // employee sits at index 1. Employees must be non-null here.
        this.employees.add(0, Employee.empty());
    }

    public static SwapData from(SwapResponse swapResponse) {
        // When swapWith is null, both shift strings stay null. Both request lists come back empty,
        // never null, for null input.
        return new SwapData(
                WeekList.from(swapResponse.weeks),
                EmployeesList.from(swapResponse.employees),
                swapResponse.swapWith == null ? null : swapResponse.swapWith.myShift,
                swapResponse.swapWith == null ? null : swapResponse.swapWith.othersShift,
                SwapRequestsList.from(swapResponse.myPendingRequests),
                SwapRequestsList.from(swapResponse.pendingRequests),
                swapResponse.errorMessage
        );
    }

    public EmployeesList getEmployees() {
        return employees;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public SwapRequestsList getMyPendingRequests() {
        return myPendingRequests;
    }

    public String getMyShift() {
        return myShift;
    }

    public String getOtherShift() {
        return otherShift;
    }

    public WeekList getWeekList() {
        return weekList;
    }

    public SwapRequestsList getPendingRequests() {
        return pendingRequests;
    }
}
