/*
 * Maps integer status codes to four sign-in states. Each state carries its own id and a lowercase
 * label that toString returns.
 */
package com.norvirel.crewMobile.dataModel;

import com.norvirel.crewMobile.constants.UserStatusConstants;

/**
 * This enum represents user status with integer id.
 */
public enum UserStatus {
    /**
     * User not signed in for any shift.
     */
    NotSignedIn(0, "not sign in"),
    PreSignedIn(1, "presign in"),
    /**
     * User is now signed in the Shift.
     */
    SignedIn(2, "signin"),
    /**
     * User is now signed out.
     */
    SignedOut(3, "signout");

    private int id;
    private String name;

    UserStatus(int id, String name) {
        this.id = id;
        this.name = name;
    }

    /**
     * Compares against UserStatusConstants codes, not the enum ids. Any id matching none of them,
     * including unknown values, yields NotSignedIn.
     */
    public static UserStatus createUserStatus(int id) {
        if (id == UserStatusConstants.CODE_PRE_SIGN_IN) {
            return PreSignedIn;
        } else if (id == UserStatusConstants.CODE_SIGN_IN) {
            return SignedIn;
        } else if (id == UserStatusConstants.CODE_SIGN_OUT) {
            return SignedOut;
        }
        return NotSignedIn;
    }

    /**
     * Returns the id given in the enum declaration, from 0 for NotSignedIn to 3 for SignedOut.
     */
    public int getValue() {
        return id;
    }

    public String toString() {
        return name;
    }

}
