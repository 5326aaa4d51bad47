/*
 * Holds a mutable refresh-required flag that starts false; RefreshAllHandler sets it to true, and
 * it is read through isRefreshRequired.
 */
package com.norvirel.crewMobile.services.push;

public class RefreshFlagHolder {

    private boolean refreshRequired;

    public RefreshFlagHolder() {
        this.refreshRequired = false;
    }

    public boolean isRefreshRequired() {
        return refreshRequired;
    }

    public void setRefreshRequired(boolean refreshNeeded) {
        this.refreshRequired = refreshNeeded;
    }
}
