/*
 * Builds its whole list in the constructor: ShiftList parses the SOAP object, and each parsed
 * record is copied field by field into a new ShiftDetail2 that is appended in the same order.
 */
package app.soap.model;

import java.util.Vector;

import org.ksoap2.serialization.SoapObject;

/**
 * The shifts of GetShifts and GetShiftsFrom. Their shiftType elements have the fields ShiftList
 * parses, less shifttype, so ShiftList does the parsing and each record is copied over.
 */
public class ShiftList2 extends Vector<ShiftDetail2> {

    public ShiftList2(SoapObject soapObject) {
        for (Object item : new ShiftList(soapObject)) {
            // ShiftList is iterated as plain objects, so each element is cast, which needs
            // ShiftList to hold only ShiftRecord items.
            ShiftRecord record = (ShiftRecord) item;
            ShiftDetail2 shift = new ShiftDetail2(0);
            shift.approved = record.approved;
            shift.id = record.id;
            shift.name = record.name;
            shift.date = record.date;
            shift.startTime = record.startTime;
            shift.endTime = record.endTime;
            shift.signonPoint = record.signonPoint;
            shift.signoffPoint = record.signoffPoint;
            shift.comments = record.comments;
            // Order follows ShiftList's iteration; nothing is filtered or sorted.
            add(shift);
        }
    }
}
