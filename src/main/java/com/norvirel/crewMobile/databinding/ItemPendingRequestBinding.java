/*
 * Binds item_pending_request: a RelativeLayout root with accept and reject buttons, a nested
 * RelativeLayout section, an EditText and a text view. Rows come from inflate or from an existing
 * tree passed to bind. bind resolves every view by id and throws on the first missing one, so all
 * five fields are set once an instance exists.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.norvirel.crewMobile.R;

public final class ItemPendingRequestBinding {

  private final RelativeLayout rootView;

  public final Button buttonAccept;

  public final Button buttonReject;

  /**
   * Exposed as a layout rather than a widget. The cast in bind needs the view with id
   * buttons_section to be a RelativeLayout.
   */
  public final RelativeLayout buttonsSection;

  /**
   * Typed EditText rather than TextView, so the bound view must be an EditText or the cast in bind
   * fails.
   */
  public final EditText commentEditText;

  public final TextView requestText;

  private ItemPendingRequestBinding(RelativeLayout rootView, Button buttonAccept,
      Button buttonReject, RelativeLayout buttonsSection,
      EditText commentEditText, TextView requestText) {
    this.rootView = rootView;
    this.buttonAccept = buttonAccept;
    this.buttonReject = buttonReject;
    this.buttonsSection = buttonsSection;
    this.commentEditText = commentEditText;
    this.requestText = requestText;
  }

  public View getRoot() {
    return getRootView();
  }

  public RelativeLayout getRootView() {
    return rootView;
  }

  public static ItemPendingRequestBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ItemPendingRequestBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. attachToParent true with a null parent throws
    // NullPointerException in addView.
    View root = inflater.inflate(R.layout.item_pending_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ItemPendingRequestBinding bind(View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookup order sets which view is reported: with both buttons absent, only button_accept is
      // named.
      id = R.id.button_accept;
      Button buttonAccept = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonAccept == null) {
        break missingId;
      }

      id = R.id.button_reject;
      Button buttonReject = (Button) ViewBindings.findChildViewById(rootView, id);
      if (buttonReject == null) {
        break missingId;
      }

      id = R.id.buttons_section;
      RelativeLayout buttonsSection = (RelativeLayout) ViewBindings.findChildViewById(rootView, id);
      if (buttonsSection == null) {
        break missingId;
      }

      // This id keeps the camel-case spelling commentEditText, unlike the snake_case ids around
      // it. A rename in the layout must match it here.
      id = R.id.commentEditText;
      EditText commentEditText = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (commentEditText == null) {
        break missingId;
      }

      id = R.id.request_text;
      TextView requestText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (requestText == null) {
        break missingId;
      }

      // All five views exist; the root must be a RelativeLayout for this cast.
      return new ItemPendingRequestBinding((RelativeLayout) rootView, buttonAccept, buttonReject,
          buttonsSection, commentEditText, requestText);
    }
    // The message names the first missing view by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
