/*
 * Builds an EmployeesList from a SOAP EmployeeList, translating each Employee2 in order with one
 * EmployeeTranslator per call.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.dataModel.translator.EmployeeTranslator;

import java.util.ArrayList;

import app.soap.model.Employee2;
import app.soap.model.EmployeeList;

public class EmployeesList extends ArrayList<Employee> {

    public static EmployeesList from(EmployeeList employeeList) {
        EmployeesList employees = new EmployeesList();

        // A null list gives an empty result rather than null.
        if (employeeList != null) {

            EmployeeTranslator employeeTranslator = new EmployeeTranslator();

            for (Employee2 employee2 : employeeList)
                employees.add(employeeTranslator.translate(employee2));
        }

        return employees;
    }
}
