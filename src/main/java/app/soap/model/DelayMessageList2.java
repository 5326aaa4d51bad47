/*
 * Builds a list of Notice items from a SOAP response of delay messages and lets ksoap2 write it
 * back as repeated delayMessage elements. The constructor copies each child object's id into
 * messageId and its message into message. Other Notice fields stay as Notice(0) sets them.
 */
package app.soap.model;

import java.util.Hashtable;
import java.util.Vector;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapPrimitive;

public class DelayMessageList2 extends Vector<Notice> implements KvmSerializable {

    public DelayMessageList2() {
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
        info.name = "delayMessage";
        info.type = Notice.class;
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

    public DelayMessageList2(SoapObject soapsub) {
        if (soapsub != null) {
            int size = soapsub.getPropertyCount();
            for (int i = 0; i < size; i++) {
                // Only children whose class is exactly SoapObject produce a Notice; primitive
                // children are skipped.
                Object objectHolidays = soapsub.getProperty(i);

                if (objectHolidays != null
                        && objectHolidays.getClass().equals(SoapObject.class)) {
                    SoapObject j = (SoapObject) soapsub.getProperty(i);

                    Notice item = new Notice(0);

                    if (j != null) {
                        // The response calls this element id, but the value is stored in
                        // messageId.
                        if (j.hasProperty("id")) {
                            Object objprop = j.getProperty("id");
                            // Text like "7" becomes 7. Non-numeric text makes Integer.parseInt
                            // throw NumberFormatException, and no list is produced.
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                item.messageId = Integer
                                        .parseInt(((SoapPrimitive) j
                                                .getProperty("id")).toString());
                            else if (objprop != null
                                    && objprop instanceof Number)
                                item.messageId = (Integer) j.getProperty("id");
                        }
                        // A message that arrives as neither SoapPrimitive nor String, such as a
                        // nested object, leaves message unset.
                        if (j.hasProperty("message")) {
                            Object objprop = j.getProperty("message");
                            if (objprop != null
                                    && objprop.getClass().equals(
                                    SoapPrimitive.class))
                                item.message = ((SoapPrimitive) j
                                        .getProperty("message")).toString();
                            else if (objprop != null
                                    && objprop instanceof String)
                                item.message = (String) j.getProperty("message");
                        }
                    }
                    // Added even without id or message, so the list keeps one Notice per child
                    // object, in response order.
                    this.add(item);
                }
            }
        }
    }
}
