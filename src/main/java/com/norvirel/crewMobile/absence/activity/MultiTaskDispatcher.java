/*
 * A multipurpose callback whose meaning is picked by the integer first, with action holding the
 * object each branch acts on, such as a subscriber, pinger, activity, adapter, downloader,
 * marshaller or request type. call delivers a stream value to a handler, apply turns a value into
 * a result, and onFailure forwards a Google Play services task failure to an Rx Emitter. Each
 * branch casts both action and the argument, so an action of the wrong type for first throws
 * ClassCastException.
 */
package com.norvirel.crewMobile.absence.activity;

import com.google.android.gms.tasks.OnFailureListener;
import com.norvirel.crewMobile.absence.adapter.AbsenceShiftsAdapter;
import com.norvirel.crewMobile.dataModel.AbsenceList;
import com.norvirel.crewMobile.dataModel.DelayMessageType;
import com.norvirel.crewMobile.dataModel.IncidentList;
import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.dataModel.ShiftType;
import com.norvirel.crewMobile.dataModel.ShiftTypeList;
import com.norvirel.crewMobile.delays.DelayActivity;
import com.norvirel.crewMobile.incidents.IncidentListActivity;
import com.norvirel.crewMobile.incidents.background.IncidentUploadTask;
import com.norvirel.crewMobile.incidents.background.RegisterIncidentRequestWrapper;
import com.norvirel.crewMobile.main.Main;
import com.norvirel.crewMobile.main.ShiftView;
import com.norvirel.crewMobile.preferences.PreferencesActivity;
import com.norvirel.crewMobile.services.BackendContract;
import com.norvirel.crewMobile.services.PrimaryServerPinger;
import com.norvirel.crewMobile.services.marshallers.RegisterIncidentMarshaller;
import com.norvirel.crewMobile.services.marshallers.ResponseAbsenceMarshaller;
import com.norvirel.crewMobile.services.marshallers.SignResponseMarshaller;
import com.norvirel.crewMobile.services.shifts.ShiftsDownloader;

import rx.Emitter;
import rx.Subscriber;
import rx.functions.Action1;

public final class MultiTaskDispatcher
implements Action1,
OnFailureListener {
    /**
     * Its type depends on first and on which method is used; onFailure needs an Emitter whatever
     * first is.
     */
    public final Object action;
    public final int first;

    public MultiTaskDispatcher(int first, Object action) {
        this.first = first;
        this.action = action;
    }

    @Override
    public void call(Object object) {
        // Selector 11 passes an error to a subscriber, 10 a ping reply, 9 preferences, 4 an upload
        // error, 3 incidents and 1 pending absences. Every other value, including 0 and 2, hands a
        // ShiftTypeList to the shifts downloader.
        switch (this.first) {
            case 11: {
                ((Subscriber)this.action).onError((Throwable)object);
                return;
            }
            case 10: {
                PrimaryServerPinger.onPingSucceeded((PrimaryServerPinger)this.action, (String)object);
                return;
            }
            case 9: {
                PreferencesActivity.addPreferencesToView((PreferencesActivity)this.action, (PreferenceList)object);
                return;
            }
            case 4: {
                IncidentUploadTask.handleUploadError((IncidentUploadTask.Callback)this.action, (Throwable)object);
                return;
            }
            case 3: {
                IncidentListActivity.loadIncidents((IncidentListActivity)this.action, (IncidentList)object);
                return;
            }
            default: {
                ShiftsDownloader.onShiftsReceived((ShiftsDownloader)this.action, (ShiftTypeList)object);
                return;
            }
            case 1: {
                ((AbsenceShiftsAdapter)this.action).setPendingAbsences((AbsenceList)object);
                return;
            }
        }
    }

    public Object apply(Object object) {
        // Selectors 7, 5 and 0 feed an Integer to a marshaller-based helper, and 2 sends the held
        // delay message type through the backend. Any other value passes the held ShiftType and
        // the backend to ShiftView.requestApproval.
        switch (this.first) {
            default: {
                return ShiftView.requestApproval((ShiftType)this.action, (BackendContract)object);
            }
            case 7: {
                return Main.unmarshalSignResponse((SignResponseMarshaller)this.action, (Integer)object);
            }
            case 5: {
                return RegisterIncidentRequestWrapper.getRegistrationResult((RegisterIncidentMarshaller)this.action, (Integer)object);
            }
            case 2: {
                return DelayActivity.sendDelayRequest((DelayMessageType)this.action, (BackendContract)object);
            }
            // Empty case 0 drops out of the switch to the absence-response return below.
            case 0: 
        }
        return AbsenceActivity.unmarshalAbsenceResponse((ResponseAbsenceMarshaller)this.action, (Integer)object);
    }

    @Override
    public void onFailure(Exception exception) {
        ((Emitter)this.action).onError(exception);
    }
}
