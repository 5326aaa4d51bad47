/*
 * A serializable employee record with a name and a long number, usable as a SimpleItem through
 * getId and getName.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.io.Serializable;

public class Employee implements Serializable, SimpleItem {

    private final long employeeNumber;
    private final String name;

    public Employee(String name, long number) {
        this.name = name;
        employeeNumber = number;
    }

    /**
     * A placeholder with an empty name and the number -1.
     */
    public static Employee empty(){
        return new Employee("", -1);
    }

    public long getEmployeeNumber() {
        return employeeNumber;
    }

    @Override
    public int getId() {
        // The narrowing cast keeps only the low 32 bits, so 2147483648 becomes -2147483648, while
        // -1 stays -1.
        return (int) employeeNumber;
    }

    @Override
    public String getName() {
        return name;
    }
}
