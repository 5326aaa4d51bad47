/*
 * Lets ksoap2 send a list of IncidentCategory2 as repeated incidentCategory elements, taking the
 * count from size() and each element from get(index). Only empty construction is offered, and
 * items are added through the Vector methods.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class IncidentCategoryList2 extends Vector<IncidentCategory2> implements KvmSerializable  {

    public IncidentCategoryList2() {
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
        info.name = "incidentCategory";
        info.type = IncidentCategory2.class;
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
     * Also starts with an empty list.
     */
    public IncidentCategoryList2(int i) {
    }

}
