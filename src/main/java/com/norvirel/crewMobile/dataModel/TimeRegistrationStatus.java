/*
 * Immutable pair of an integer state and a button label.
 */
package com.norvirel.crewMobile.dataModel;

public class TimeRegistrationStatus {
  private final int state;
  private final String buttonName;

	/**
	 * Both values are fixed here; there are no setters.
	 */
	public TimeRegistrationStatus(int state, String buttonName) {
		this.state = state;
		this.buttonName = buttonName;
	}

  public String getButtonName() {
    return buttonName;
  }

  public int getState() {
    return state;
  }
}
