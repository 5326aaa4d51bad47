/*
 * A plain holder with public fields and no logic, filled one field at a time after construction;
 * nothing here checks or converts the values.
 */
package app.soap.model;

/**
 * An overtime account as AccountTypeList2 reads it from an account element; the field names
 * follow the element names, fromdate and todate included.
 */
public class Account2 {

    public int id;
    public String name;
    public String department;
    public String accountNo;
    public String text;
    /**
     * These dates stay strings here, unlike the DateTime fields of the app's own Account.
     */
    public String fromdate;
    public String todate;
    public int type;
    public String barcode;

    /**
     * Creates an empty instance; the argument is ignored.
     */
    public Account2(int unused) {
    }
}
