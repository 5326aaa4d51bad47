/*
 * Wraps Account2 items in a list that ksoap2 serializes as repeated account elements, taking the
 * count from size() and each element from get(index). It has no parsing constructor;
 * AccountTypeList2 fills instances of it while reading a response.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class AccountList extends Vector<Account2> implements KvmSerializable {

    public AccountList() {
    }

    @Override
    public final Object getProperty(int index) {
        return get(index);
    }

    @Override
    public final int getPropertyCount() {
        return size();
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties,
                                      PropertyInfo info) {
        info.name = "account";
        info.type = Account2.class;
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
     * Builds an empty list, just as the no-argument constructor does.
     */
    public AccountList(int i) {
    }

}
