/*
 * Turns a SOAP response that holds account groups into a two-level structure: a list of
 * AccountGroup, each carrying an AccountList of Account2 entries. It also lets ksoap2 write the
 * outer list back out as repeated accountType elements. The SoapObject constructor does all the
 * parsing in one pass. For each child object of the response it reads the group's name, and if an
 * accounts element is present it walks that element's children and copies id, name, department,
 * accountNo, text, fromdate, todate, type and barcode into a new Account2. Groups and accounts
 * keep response order; nothing is sorted or merged.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class AccountTypeList2 extends Vector<AccountGroup> implements KvmSerializable {

    /**
     * Empty list, for building a request by hand.
     */
    public AccountTypeList2() {
    }

    /**
     * Used by the ksoap2 serializer together with getPropertyCount. An index at or beyond size()
     * throws ArrayIndexOutOfBoundsException from Vector.get.
     */
    @Override
    public final Object getProperty(int index) {
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    /**
     * Every index gets the same name and type, so the outer list is written as a run of
     * accountType elements. The nested AccountList describes its own elements as account.
     */
    @Override
    public final void getPropertyInfo(int index, Hashtable properties,
                                      PropertyInfo info) {
        info.name = "accountType";
        info.type = AccountGroup.class;
    }

    /*
     * (non-Javadoc)
     *
     * @see org.ksoap2.serialization.KvmSerializable#setProperty(int,
     * java.lang.Object)
     */
    @Override
    public final void setProperty(int index, Object value) {// do nothing
    }

    /**
     * Accepts null and then leaves the list empty. Fields are copied straight from the SoapObject
     * tree rather than through setProperty, whose body is empty.
     */
    public AccountTypeList2(SoapObject soapsub) {
        if (soapsub != null) {

            int size = soapsub.getPropertyCount();
            for (int i = 0; i < size; i++) {
                // Children are fetched by position, so repeated elements that share a name are all
                // visited.
                Object objSubs = soapsub.getProperty(i);

                // The test is exact-class equality, so only plain SoapObject children count.
                // Primitive children and any SoapObject subclass are skipped without adding a
                // group.
                if (objSubs != null
                        && objSubs.getClass().equals(SoapObject.class)) {
                    // Reads the same child again by index; it is the object that was just checked.
                    SoapObject j = (SoapObject) soapsub.getProperty(i);

                    // Fields without a matching property keep the values that AccountGroup(0)
                    // gives them.
                    AccountGroup objAccountGroup = new AccountGroup(0);

                    if (j != null) {
                        if (j.hasProperty("name")) {
                            Object objprop = j.getProperty("name");
                            // The name is taken from a SoapPrimitive, using its text, or from a
                            // String. Any other type, such as a nested object, leaves the name
                            // untouched.
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                objAccountGroup.name = ((SoapPrimitive) j
                                        .getProperty("name")).toString();
                            else if (objprop != null
                                    && objprop instanceof String)
                                objAccountGroup.name = (String) j
                                        .getProperty("name");
                        }
                        // If "accounts" is present but arrives as a primitive, for example an
                        // empty element, it is treated like a null value, which gives an empty
                        // AccountList.
                        if (j.hasProperty("accounts")) {
                            Object objAccounts = j.getProperty("accounts");
                            SoapObject subAccount = objAccounts instanceof SoapObject
                                    ? (SoapObject) objAccounts : null;
                            // A fresh AccountList is built for every group that has an accounts
                            // element, even one with no account children, so such a group ends
                            // with an empty list. A group without the element keeps whatever
                            // accounts AccountGroup(0) set.
                            AccountList objAccountList = new AccountList(0);

                            // Each child of accounts that is exactly a SoapObject becomes one
                            // Account2, in document order; other children are skipped.
                            if (subAccount != null) {
                                int size2 = subAccount.getPropertyCount();
                                for (int i2 = 0; i2 < size2; i2++) {
                                    Object objSubs2 = subAccount.getProperty(i2);
                                    if (objSubs2 != null
                                            && objSubs2.getClass().equals(
                                            SoapObject.class)) {
                                        SoapObject j2 = (SoapObject) subAccount
                                                .getProperty(i2);

                                        // Like the group, each Account2 starts from the values
                                        // Account2(0) gives and receives only the properties
                                        // present in its element.
                                        Account2 objAccount2 = new Account2(0);

                                        if (j2 != null) {
                                            // hasProperty is checked first, so getProperty by name
                                            // is only asked for elements that exist. A missing id
                                            // leaves the value Account2(0) set.
                                            if (j2.hasProperty("id")) {
                                                Object objprop = j2
                                                        .getProperty("id");
                                                // Numeric text is parsed with Integer.parseInt, so
                                                // id text "42" gives 42. Text that is not a decimal
                                                // int, including an empty element, throws
                                                // NumberFormatException and ends the whole
                                                // constructor, so no list is returned.
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.id = Integer
                                                            .parseInt(((SoapPrimitive) j2
                                                                    .getProperty("id"))
                                                                    .toString());
                                                else if (objprop != null
                                                        && objprop instanceof Number)
                                                    objAccount2.id = (Integer) j2
                                                            .getProperty("id");
                                            }
                                            // The string properties from here on (name,
                                            // department, accountNo, text, fromdate, todate,
                                            // barcode) all follow one rule. SoapPrimitive text or
                                            // a plain String is stored as is, with no trimming or
                                            // parsing, and any other type leaves the field
                                            // unchanged.
                                            if (j2.hasProperty("name")) {
                                                Object objprop = j2
                                                        .getProperty("name");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.name = ((SoapPrimitive) j2
                                                            .getProperty("name"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.name = (String) j2
                                                            .getProperty("name");
                                            }
                                            if (j2.hasProperty("department")) {
                                                Object objprop = j2
                                                        .getProperty("department");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.department = ((SoapPrimitive) j2
                                                            .getProperty("department"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.department = (String) j2
                                                            .getProperty("department");
                                            }
                                            // accountNo is kept as text, so leading zeros survive.
                                            if (j2.hasProperty("accountNo")) {
                                                Object objprop = j2
                                                        .getProperty("accountNo");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.accountNo = ((SoapPrimitive) j2
                                                            .getProperty("accountNo"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.accountNo = (String) j2
                                                            .getProperty("accountNo");
                                            }
                                            if (j2.hasProperty("text")) {
                                                Object objprop = j2
                                                        .getProperty("text");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.text = ((SoapPrimitive) j2
                                                            .getProperty("text"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.text = (String) j2
                                                            .getProperty("text");
                                            }
                                            // fromdate and todate stay strings in whatever format
                                            // the service sends; no date checking happens here.
                                            if (j2.hasProperty("fromdate")) {
                                                Object objprop = j2
                                                        .getProperty("fromdate");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.fromdate = ((SoapPrimitive) j2
                                                            .getProperty("fromdate"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.fromdate = (String) j2
                                                            .getProperty("fromdate");
                                            }
                                            if (j2.hasProperty("todate")) {
                                                Object objprop = j2
                                                        .getProperty("todate");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.todate = ((SoapPrimitive) j2
                                                            .getProperty("todate"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.todate = (String) j2
                                                            .getProperty("todate");
                                            }
                                            // type is numeric like id and is parsed the same way,
                                            // with the same NumberFormatException on non-numeric
                                            // text.
                                            if (j2.hasProperty("type")) {
                                                Object objprop = j2
                                                        .getProperty("type");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.type = Integer
                                                            .parseInt(((SoapPrimitive) j2
                                                                    .getProperty("type"))
                                                                    .toString());
                                                else if (objprop != null
                                                        && objprop instanceof Number)
                                                    objAccount2.type = (Integer) j2
                                                            .getProperty("type");
                                            }
                                            if (j2.hasProperty("barcode")) {
                                                Object objprop = j2
                                                        .getProperty("barcode");
                                                if (objprop != null
                                                        && objprop
                                                        .getClass()
                                                        .equals(SoapPrimitive.class))
                                                    objAccount2.barcode = ((SoapPrimitive) j2
                                                            .getProperty("barcode"))
                                                            .toString();
                                                else if (objprop != null
                                                        && objprop instanceof String)
                                                    objAccount2.barcode = (String) j2
                                                            .getProperty("barcode");
                                            }
                                        }
                                        // Added even if the child had none of the known
                                        // properties, so accounts stay one-to-one with the
                                        // SoapObject children.
                                        objAccountList.add(objAccount2);
                                    }
                                }
                            }
                            // The list is attached after the loop and replaces anything
                            // AccountGroup(0) put in accounts.
                            objAccountGroup.accounts = objAccountList;
                        }
                    }
                    // One group is appended per SoapObject child, in response order.
                    this.add(objAccountGroup);
                }
            }

        }
    }
}
