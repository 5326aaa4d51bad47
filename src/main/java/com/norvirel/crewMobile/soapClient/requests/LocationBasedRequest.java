/*
 * Names the location-based request kinds. Each carries a string resource id, read through
 * getStringId, and a fixed English label from toString. The two are set separately, so PreSignIn's
 * toString gives "Pre-sign On" whatever its resource holds.
 */
package com.norvirel.crewMobile.soapClient.requests;

import com.norvirel.crewMobile.R;

public enum LocationBasedRequest {

  SignIn(R.string.statusSignedIn) {
    @Override
    public String toString() {
      return "Sign On";
    }
  },
  SignOut(R.string.statusSignedOut) {
    @Override
    public String toString() {
      return "Sign Off";
    }
  },
  PreSignIn(R.string.statusPreSignedIn) {
    @Override
    public String toString() {
      return "Pre-sign" + " " + "On";
    }
  },
  Nullable(R.string.successfully_contacted_with_the_service) {
    @Override
    public String toString() {
      return "Connection problem";
    }
  };

  private int stringId;

  public int getStringId() {
    return stringId;
  }

  LocationBasedRequest(int stringId) {
    this.stringId = stringId;
  }
}
