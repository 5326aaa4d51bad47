/*
 * Represents a selectable week with a name and optional start and end date strings. It serves as a
 * SimpleItem whose id is derived from its fields.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.utilities.adapter.SimpleItem;

import java.io.Serializable;

public class Week implements Serializable, SimpleItem {
    public static final String EMPTY_NAME = "---";
    private final String name;
    private final String fromDate;
    private final String toDate;

    public Week(String name, String fromDate, String toDate) {
        this.name = name;
        this.fromDate = fromDate;
        this.toDate = toDate;
    }

    /**
     * The placeholder has name "---" and null dates, so its span text is empty.
     */
    public static Week empty() {
        return new Week(EMPTY_NAME, null, null);
    }

    public String getFromDate() {
        return fromDate;
    }

    @Override
    public int getId() {
        // The id is the field-based hash, so two weeks with the same name and dates share an id.
        return hashCode();
    }

    public String getName() {
        return name;
    }

    public String getSpanText() {
        if(fromDate==null || toDate==null)
            return "";
        return fromDate + " - " + toDate;
    }

    public String getToDate() {
        return toDate;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        // Null fields contribute 0; each step multiplies by 31 before adding the next field's
        // hash.
        result = 31 * result + (fromDate != null ? fromDate.hashCode() : 0);
        result = 31 * result + (toDate != null ? toDate.hashCode() : 0);
        return result;
    }
}
