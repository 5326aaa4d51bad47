/*
 * RxJava Action1 that forwards an emitted value to one of three loaders on an IncidentDetailsView.
 * The index chooses between a vehicle number, a category list and a symptom list.
 */
package com.norvirel.crewMobile.incidents;

import com.norvirel.crewMobile.dataModel.IncidentCategoryList;
import com.norvirel.crewMobile.dataModel.IncidentSymptomList;

import rx.functions.Action1;

@SuppressWarnings({
    "rawtypes",
    "unchecked"
})
public final class IncidentDetailsCallback implements Action1 {
  public final int index;

  public IncidentDetailsCallback(IncidentDetailsView view, int index) {
    this.index = index;
    this.view = view;
  }

  @Override
  public final void call(Object value) {
    switch (this.index) {
      case 0: {
        this.view.loadVehicleNumber((Integer)value);
        break;
      }
      case 1: {
        this.view.loadReasonsData((IncidentCategoryList)value);
        break;
      }
      // Any index other than 0 or 1 is treated as symptom data, and the value is cast unchecked.
      default: {
        this.view.loadSymptomsData((IncidentSymptomList)value);
        break;
      }
    }
  }
  public final IncidentDetailsView view;
}
