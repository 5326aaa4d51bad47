/*
 * Carries one week's name and its from and to dates, each as a raw and a formatted string, and
 * exposes them to ksoap2 for serialization by index. Both switches share one order: 0 weekName, 1
 * fromDate, 2 formattedFromDate, 3 toDate, 4 formattedToDate. getPropertyCount's 5 must stay in
 * step with them.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class Week2 implements KvmSerializable {
    public String fromDate;

    public String weekName;

    public String formattedToDate;

    public String toDate;

    public String formattedFromDate;

    public Week2() {
    }

    @Override
    public final Object getProperty(int index) {
        switch (index) {
            default:
                // Indexes outside 0 to 4 give null instead of throwing.
                return null;
            case 4:
                return this.formattedToDate;
            case 3:
                return this.toDate;
            case 2:
                return this.formattedFromDate;
            case 1:
                return this.fromDate;
            case 0:
                break;
        }
        return this.weekName;
    }

    @Override
    public final int getPropertyCount() {
        return 5;
    }

    @Override
    public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
        switch (index) {
            default:
                // Out-of-range indexes leave info untouched.
                return;
            case 4:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "formattedToDate";
                return;
            case 3:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "toDate";
                return;
            case 2:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "formattedFromDate";
                return;
            case 1:
                info.type = PropertyInfo.STRING_CLASS;
                info.name = "fromDate";
                return;
            case 0:
                break;
        }
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "weekName";
    }

    @Override
    public final void setProperty(int index, Object value) {
    }

    /**
     * The int is ignored; the result is the same empty object as the no-argument constructor.
     */
    public Week2(int unused) {
    }
}
