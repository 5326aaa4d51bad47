package com.norvirel.crewMobile.overtime;

import com.norvirel.crewMobile.services.BackendContract;

import org.joda.time.MutableDateTime;

import t2.m;

import y2.h_2;

/**
 * The meaning of owner and payload depends on which method is called: b() needs an h_2 and an m,
 * and call_2 needs an OvertimeActivity and a MutableDateTime.
 */
public final class OvertimeDateCallback implements o7.d_2, a3.b_2 {
    public final Object owner;
    public final Object payload;
    public final int index;

    public OvertimeDateCallback(int index, Object owner, Object payload) {
        this.owner = owner;
        this.payload = payload;
        this.index = index;
    }

    public Object b() {
        h_2 target = (h_2)this.owner;
        m event = (m)this.payload;
        // Passes the next index, index + 1.
        target.d.G(event, this.index + 1, false);
        return null;
    }

    public Object call_2(Object backend) {
        return OvertimeActivity.createOvertimeRequest((OvertimeActivity)this.owner, (MutableDateTime)this.payload, this.index, (BackendContract)backend);
    }
}
