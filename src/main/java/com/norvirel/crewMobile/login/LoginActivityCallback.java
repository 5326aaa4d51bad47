/*
 * Adapts RxJava callbacks to static LoginActivity handlers, with an integer mode chosen at
 * construction deciding which handler receives each emitted value.
 */
package com.norvirel.crewMobile.login;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action1;

public final class LoginActivityCallback implements Action1
    {
    public final int mode;
    public final LoginActivity activity;

    public LoginActivityCallback(LoginActivity activity, int mode)
        {
        this.mode = mode;
        this.activity = activity;
        }

    /**
     * Casts the value to BackendContract, so any other type throws ClassCastException, and hands
     * back whatever checkPasswordExpiration returns.
     */
    public final Object apply(Object value)
        {

        // apply ignores mode and always runs the password expiration check.
        return LoginActivity.checkPasswordExpiration(this.activity, (BackendContract)value);
        }

    @Override
    public void call(Object value)
        {

        // Mode 1 expects an Integer; mode 0 and every other mode expect a String, and an emission
        // of the wrong type fails on the cast.
        switch (mode)
            {

            case 0:
            default:
                LoginActivity.onPingReceived(this.activity, (String)value);
                return;

            case 1:
                LoginActivity.onPasswordExpirationChecked(this.activity, (Integer)value);
                return;
            }
        }
    }
