/*
 * Turns a backend into an overtime request for RxJava. call passes the stored owner, date payload
 * and account id, together with the incoming BackendContract, to
 * OvertimeActivity.createOvertimeRequest and returns its result. Owner and payload are cast on
 * every call.
 */
package com.norvirel.crewMobile.overtime;

import com.norvirel.crewMobile.services.BackendContract;

import org.joda.time.MutableDateTime;

import rx.functions.Func1;

/**
 * call needs an OvertimeActivity as owner and a MutableDateTime as payload.
 */
public final class OvertimeDateCallback implements Func1 {
    public final Object owner;
    public final Object payload;
    public final int accountId;

    public OvertimeDateCallback(int accountId, Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
        this.accountId = accountId;
    }

    public Object call(Object backend) {
        return OvertimeActivity.createOvertimeRequest((OvertimeActivity)this.owner, (MutableDateTime)this.payload, this.accountId, (BackendContract)backend);
    }
}
