/*
 * A data holder for one overtime account with a setter for every field, though only id, name and
 * barcode can be read back. Nothing checks the values, so an account is exactly what its filler
 * set.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.io.Serializable;

import org.joda.time.DateTime;

/**
 * An overtime account. Serializable because Overtime, which holds one, is saved into a Bundle;
 * a SimpleItem, so the overtime screen's spinner shows it by name.
 */
public class Account implements Serializable, SimpleItem {

    private int id;
    private String name;
    private String department;
    private String accountNo;
    private String text;
    /**
     * Both dates survive Java serialization because Joda's DateTime is itself Serializable.
     */
    private DateTime fromDate;
    private DateTime toDate;
    private int type;
    private String barcode;

    public String getBarcode() {
        return barcode;
    }

    /**
     * SimpleItemsAdapter uses this id as the row id and getName as the row text.
     */
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public void setBarcode(String barcode) {
        this.barcode = barcode;
    }

    public void setDepartment(String department) {
        this.department = department;
    }

    public void setFromDate(DateTime fromDate) {
        this.fromDate = fromDate;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setToDate(DateTime toDate) {
        this.toDate = toDate;
    }

    public void setType(int type) {
        this.type = type;
    }
}
