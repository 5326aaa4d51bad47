/*
 * Holds one shift-swap pairing: the caller's shift, the other party's shift and an Employee2. It
 * describes them to ksoap2 by fixed index: 0 is the employee, 1 is myShift, 2 is othersShift.
 * getProperty and getPropertyInfo must keep the same index order, or values would be written under
 * the wrong names.
 */
package app.soap.model;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;

public class ShiftSwap implements KvmSerializable {
  public String othersShift;

  public String myShift;

  public Employee2 employee;

  public ShiftSwap() {}

  @Override
  public final Object getProperty(int index) {
    switch (index) {
      default:
        return null;
      case 2:
        return this.othersShift;
      case 1:
        return this.myShift;
      case 0:
        break;
    } 
    return this.employee;
  }

  @Override
  public final int getPropertyCount() {
    return 3;
  }

  @Override
  public final void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {
    switch (index) {
      default:
        return;
      case 2:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "othersShift";
        return;
      case 1:
        info.type = PropertyInfo.STRING_CLASS;
        info.name = "myShift";
        return;
      case 0:
        break;
    } 
    info.type = PropertyInfo.OBJECT_TYPE;
    info.name = "Employee";
  }

  @Override
  public final void setProperty(int index, Object value) {}

  /**
   * Takes an int it ignores and creates the same empty object as the no-argument constructor.
   */
  public ShiftSwap(int unused) {}
}
