package com.norvirel.crewMobile.shifts;

import android.app.Activity;

import com.norvirel.crewMobile.dataModel.ShiftHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import javax.inject.Inject;

/**
 * List of upcoming shifts. Only the injected fields are declared so far.
 */
public class ShiftsActivity extends Activity {
    @Inject protected ShiftHolder shiftHolder;
    @Inject protected BackendProvider backendProvider;
    @Inject protected ShiftsModel shiftsModel;
}
