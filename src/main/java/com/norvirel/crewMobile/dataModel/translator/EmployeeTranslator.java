/*
 * Maps a SOAP Employee2 to the app's Employee by copying its name and number unchanged.
 */
package com.norvirel.crewMobile.dataModel.translator;

import com.norvirel.crewMobile.dataModel.Employee;

import app.soap.model.Employee2;

public class EmployeeTranslator implements Translator<Employee2, Employee> {

    @Override
    public Employee translate(Employee2 employee) {
        return new Employee(employee.name, employee.number);
    }
}
