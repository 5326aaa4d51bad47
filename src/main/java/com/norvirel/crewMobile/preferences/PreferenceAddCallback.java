/*
 * Connects RxJava results back to PreferenceAddActivity's static handlers. One class stands in for
 * several lambdas by switching on the kind fixed at construction. apply turns a backend into a
 * request, and call receives what that request emits.
 */
package com.norvirel.crewMobile.preferences;

import com.norvirel.crewMobile.dataModel.PreferenceList;
import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action1;

public final class PreferenceAddCallback implements Action1 {
    public final int kind;
    public final PreferenceAddActivity activity;
    public PreferenceAddCallback(PreferenceAddActivity activity, int kind) {
        this.kind=kind;
        this.activity=activity;
    }

    /**
     * apply is not part of Action1. Kind 1 builds the create request, and every other kind builds
     * the delete request. Either way the argument is cast to BackendContract.
     */
    public Object apply( Object backend) {
        switch (kind) {
            case 1:
                return PreferenceAddActivity.createPreferenceRequest(activity,(BackendContract)backend);
            default:
                return PreferenceAddActivity.deletePreferenceRequest(activity,(BackendContract)backend);
        }
    }

    @Override
    public void call( Object value) {
        // Kind 0 handles a delete result and 2 a create result; any other kind treats value as the
        // list of preference types.
        switch (kind) {
            case 0:
                PreferenceAddActivity.onDeleteResponse(activity,(Integer)value);
                return;
            case 2:
                PreferenceAddActivity.showCreateResponse(activity,(Integer)value);
                return;
            default:
                PreferenceAddActivity.onPreferenceTypesLoaded(activity,(PreferenceList)value);
                return;
        }
    }
}
