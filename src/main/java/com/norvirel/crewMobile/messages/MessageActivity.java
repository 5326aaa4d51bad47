/*
 * Lists messages from the injected holder in an expandable list and opens the details screen for a
 * tapped child. The holder is resumed and observed only while the activity is in the foreground,
 * and onPause undoes onResume in reverse order. Choosing a menu filter shows a progress dialog and
 * asks the holder to reload unread, read or all messages, and hideProgressBar closes that dialog.
 */
package com.norvirel.crewMobile.messages;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;

import com.norvirel.crewMobile.CrewMobileApplication;
import com.norvirel.crewMobile.R;
import com.norvirel.crewMobile.dataModel.MessageType;
import com.norvirel.crewMobile.dataModel.MessagesCode;
import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.dataModel.contracts.MessageStateListener;
import com.norvirel.crewMobile.databinding.ActivityMessageListBinding;
import com.norvirel.crewMobile.utilities.LocaleTools;

import javax.inject.Inject;

public class MessageActivity extends Activity {

  @Inject
  protected MessagesHolder messagesHolder;

  ActivityMessageListBinding binding;

  private ProgressDialog progress;

  MessageExpandableAdapter adapter;

  /**
   * The same listener instance is registered in onResume and unregistered in onPause, so the
   * holder can remove exactly what it added.
   */
  private MessageStateListener messageStateListener = new MessageActivityStateListener(this);

  /**
   * Dismisses the dialog only while it is still showing, then clears the field, so repeated calls
   * do nothing.
   */
  final void hideProgressBar() {
    if (progress != null && progress.isShowing()) {
      progress.dismiss();
      progress = null;
    }
  }

  private void showLoadingBar() {
    progress = new ProgressDialog(this);
    progress.setTitle(R.string.please_wait);
    progress.setMessage(getString(R.string.downloading_messages_from_the_server));
    progress.show();
  }

  @Override
  public void attachBaseContext(Context newBase) {
    super.attachBaseContext(LocaleTools.createLocaleContext(newBase));
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = ActivityMessageListBinding.inflate(getLayoutInflater());
    setContentView(binding.getRoot());


    setTitle(getString(R.string.messages));

    // Injection runs after inflation but before the adapter is built, because the adapter needs
    // messagesHolder.
    CrewMobileApplication.component().inject(this);

    setTitle(R.string.messages);

    adapter = new MessageExpandableAdapter(messagesHolder, LayoutInflater.from(this));

    // Returning true marks the child click as handled.
    binding.expandableList.setOnChildClickListener((parent, v, groupPosition, childPosition, id) -> {
      MessageType message = adapter.getChild(groupPosition, childPosition);
      MessageDetailsActivity.startActivity(this, message);
      return true;
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    MenuInflater inflater = getMenuInflater();
    inflater.inflate(R.menu.messages_menu, menu);
    return true;
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    MessagesCode messageCode;
    switch (item.getItemId()) {
      case R.id.menu_show_unread_messages:
        messageCode = MessagesCode.UNREAD;
        break;
      case R.id.menu_show_read_messages:
        messageCode = MessagesCode.READ;
        break;
      // Any other item, including an unexpected id, falls back to all messages.
      default:
        messageCode = MessagesCode.ALL;
    }

    showLoadingBar();
    messagesHolder.reloadMessages(messageCode);

    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onPause() {
    super.onPause();

    messagesHolder.unregisterObserver(messageStateListener);
    messagesHolder.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();

    messagesHolder.onResume();
    messagesHolder.registerObserver(messageStateListener);

    // A launch flagged as coming from a notification also reloads unread messages, through
    // reloadMessagesWithoutNotification.
    if (getIntent().getBooleanExtra("started_from_notification", false)) {
      messagesHolder.reloadMessagesWithoutNotification(MessagesCode.UNREAD);
    }

    // The adapter is reattached on every resume, and groups that have content are then expanded.
    binding.expandableList.setAdapter(adapter);
    adapter.openNotEmptyGroups(binding.expandableList);
  }


}
