/*
 * Converts the service's IncidentCategoryList2 into IncidentCategory objects, keeping the order
 * and copying each entry's id, parent id, level and name.
 */
package com.norvirel.crewMobile.dataModel;

import java.util.ArrayList;

import app.soap.model.IncidentCategory2;
import app.soap.model.IncidentCategoryList2;

public class IncidentCategoryList extends ArrayList<IncidentCategory> {

    /**
     * Copies all four fields, including parentId and level, which the category builder in
     * IncidentList leaves unset.
     */
    private static IncidentCategory convertIncidentCategory(IncidentCategory2 incidentCategory2) {
       IncidentCategory incidentCategory = new IncidentCategory();
        incidentCategory.setId(incidentCategory2.categoryId);
        incidentCategory.setParentId(incidentCategory2.parentId);
        incidentCategory.setLevel(incidentCategory2.level);
        incidentCategory.setName(incidentCategory2.name);
        return incidentCategory;
    }

    public static IncidentCategoryList from(IncidentCategoryList2 incidentCategoryList2) {

        // A null input returns an empty list, not null.
        if (incidentCategoryList2 == null) {
            return new IncidentCategoryList();
        }

        IncidentCategoryList incidentCategoryList = new IncidentCategoryList();
        for (IncidentCategory2 incidentCategory2 : incidentCategoryList2) {
            incidentCategoryList.add(convertIncidentCategory(incidentCategory2));
        }

        return incidentCategoryList;
    }
}
