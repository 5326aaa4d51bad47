/*
 * Binds the message details layout, which holds a RelativeLayout root and seven children. These
 * are acknowledge, delete and download buttons, the message body and URL texts, an unread text and
 * a type icon. The inflate overloads produce a root view that bind then searches by id in a fixed
 * order. If any child is absent, bind throws before an object exists, so callers never see a
 * partly filled binding.
 */
package com.norvirel.crewMobile.databinding;

import androidx.viewbinding.ViewBindings;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.norvirel.crewMobile.R;

public final class ActivityMessageDetailsViewBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button acknowledgeMessage;

  @NonNull
  public final Button deleteMessage;

  @NonNull
  public final Button downloadFileButton;

  @NonNull
  public final TextView messageBody;

  @NonNull
  public final ImageView messageTypeIcon;

  @NonNull
  public final TextView messageUrl;

  @NonNull
  public final TextView unread;

  private ActivityMessageDetailsViewBinding(@NonNull RelativeLayout rootView,
      @NonNull Button acknowledgeMessage, @NonNull Button deleteMessage,
      @NonNull Button downloadFileButton, @NonNull TextView messageBody,
      @NonNull ImageView messageTypeIcon, @NonNull TextView messageUrl,
      @NonNull TextView unread) {
    this.rootView = rootView;
    this.acknowledgeMessage = acknowledgeMessage;
    this.deleteMessage = deleteMessage;
    this.downloadFileButton = downloadFileButton;
    this.messageBody = messageBody;
    this.messageTypeIcon = messageTypeIcon;
    this.messageUrl = messageUrl;
    this.unread = unread;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMessageDetailsViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMessageDetailsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters. With attach set to false, the inflater returns
    // the layout's root rather than the parent, which is what bind needs.
    View root = inflater.inflate(R.layout.activity_message_details_view, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMessageDetailsViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block lets each failed lookup jump past the constructor call straight to the
    // error reporting, with id naming the missing view.
    missingId: {
      id = R.id.acknowledgeMessage;
      Button acknowledgeMessage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (acknowledgeMessage == null) {
        break missingId;
      }

      id = R.id.deleteMessage;
      Button deleteMessage = (Button) ViewBindings.findChildViewById(rootView, id);
      if (deleteMessage == null) {
        break missingId;
      }

      id = R.id.downloadFileButton;
      Button downloadFileButton = (Button) ViewBindings.findChildViewById(rootView, id);
      if (downloadFileButton == null) {
        break missingId;
      }

      id = R.id.messageBody;
      TextView messageBody = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageBody == null) {
        break missingId;
      }

      id = R.id.messageTypeIcon;
      // If this id belongs to a view that is not an ImageView, the cast fails with
      // ClassCastException, not the missing-view error.
      ImageView messageTypeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (messageTypeIcon == null) {
        break missingId;
      }

      id = R.id.messageUrl;
      TextView messageUrl = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (messageUrl == null) {
        break missingId;
      }

      id = R.id.unread;
      TextView unread = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (unread == null) {
        break missingId;
      }

      return new ActivityMessageDetailsViewBinding((RelativeLayout) rootView, acknowledgeMessage,
          deleteMessage, downloadFileButton, messageBody, messageTypeIcon, messageUrl, unread);
    }
    // Example: a layout with every view but unread reaches here with id equal to R.id.unread. It
    // throws NullPointerException with the message "Missing required view with ID: " followed by a
    // resource name ending in id/unread.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
