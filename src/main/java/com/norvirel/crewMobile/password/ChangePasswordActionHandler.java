/*
 * Forwards values from reactive callbacks to static methods on ChangePasswordActivity. The action
 * code picks the target method and the cast applied to the value.
 */
package com.norvirel.crewMobile.password;

import com.norvirel.crewMobile.services.BackendContract;

import rx.functions.Action1;

// Shared callback class for the password change flow; action selects the activity callback.
public final class ChangePasswordActionHandler implements Action1 {
   public final int action;
   public final ChangePasswordActivity activity;

   public ChangePasswordActionHandler(ChangePasswordActivity activity, int action) {
      this.action = action;
      this.activity = activity;
   }

   /**
    * Codes 0, 3, 4 and 5 go to changePassword, onChangePasswordSuccess, onChangePasswordResult and
    * onStatusCode. Any other code goes to onPasswordError, so the value must then be a Throwable
    * or the cast throws ClassCastException.
    */
   public Object apply(Object value) {
      switch(this.action) {
      case 0:
         return ChangePasswordActivity.changePassword(this.activity, (BackendContract)value);
      case 3:
         return ChangePasswordActivity.onChangePasswordSuccess(this.activity, (BackendContract)value);
      case 4:
         return ChangePasswordActivity.onChangePasswordResult(this.activity, (BackendContract)value);
      case 5:
         return ChangePasswordActivity.onStatusCode(this.activity, (Integer)value);
      default:
         return ChangePasswordActivity.onPasswordError(this.activity, (Throwable)value);
      }
   }

   @Override
   public void call(Object value) {
      switch(this.action) {
      case 1:
         ChangePasswordActivity.showMessage(this.activity, (String)value);
         return;
      case 2:
         ChangePasswordActivity.handleError(this.activity, (Throwable)value);
         return;
      default:
         ChangePasswordActivity.showProgress(this.activity, (Integer)value);
      }
   }
}
