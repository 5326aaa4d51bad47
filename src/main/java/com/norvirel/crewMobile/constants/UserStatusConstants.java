/*
 * User status codes 0 to 3, running from not signed in to signed out.
 */
package com.norvirel.crewMobile.constants;

public interface UserStatusConstants {
    int CODE_NOT_SIGN_IN = 0;
    int CODE_PRE_SIGN_IN = 1;
    int CODE_SIGN_IN = 2;
    int CODE_SIGN_OUT = 3;
}
