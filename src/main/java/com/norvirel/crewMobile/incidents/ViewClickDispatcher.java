/*
 * Routes clicks to handlers on six target types: the incident list, the photos view, login,
 * password change, preferences and a clickable edit text.
 */
package com.norvirel.crewMobile.incidents;

import android.view.KeyEvent;
import android.view.View;

import com.norvirel.crewMobile.incidents.camera.PhotosView;
import com.norvirel.crewMobile.login.LoginActivity;
import com.norvirel.crewMobile.password.ChangePasswordActivity;
import com.norvirel.crewMobile.preferences.PreferencesActivity;
import com.norvirel.crewMobile.utilities.view.EditTextClickablePopup;

// Shared click listener; the index selects which target handles the click.
public final class ViewClickDispatcher implements View.OnClickListener {
  public final int index;

  /**
   * target is typed as KeyEvent.Callback, which Android activities and views implement, so one
   * field can hold any of them. Callers must pair each index with a target of the matching class,
   * or the cast in onClick throws ClassCastException.
   */
  public ViewClickDispatcher(KeyEvent.Callback target, int index) {
    this.index = index;
    this.target = target;
  }

  @Override
  public final void onClick(View v) {
    switch (this.index) {
      case 0: {
        ((IncidentListActivity)target).onAddIncidentClicked();
        break;
      }
      case 1: {
        PhotosView.onAddPhotoClick((PhotosView)target, v);
        break;
      }
      case 2: {
        LoginActivity.onLoginButtonClicked((LoginActivity)target, v);
        break;
      }
      case 3: {
        ChangePasswordActivity.onChangePasswordClicked((ChangePasswordActivity)target, v);
        break;
      }
      case 4: {
        PreferencesActivity.onAddClick((PreferencesActivity)target, v);
        break;
      }
      // Index 5 and any other unlisted index assume an EditTextClickablePopup target.
      default: {
        EditTextClickablePopup.dispatchPopupClick((EditTextClickablePopup)target, v);
        break;
      }
    }
  }
  public final KeyEvent.Callback target;
}
