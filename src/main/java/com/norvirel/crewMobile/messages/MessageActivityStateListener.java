/*
 * Relays message-holder events to MessageActivity's expandable list, and every event except the
 * count one ends in notifyDataSetChanged on the activity's adapter. The received-messages event
 * also hides the progress bar and opens groups, so it is posted to the UI thread through
 * MessageStateRunnable, which reaches the private refresh through the static bridge.
 */
package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.dataModel.contracts.MessageStateListener;

/**
 * Listener that forwards MessagesHolder events to the activity's list UI.
 */
class MessageActivityStateListener implements MessageStateListener {

    /**
     * Every callback reads the adapter, binding and progress bar through this activity.
     */
    final MessageActivity activity;

    public MessageActivityStateListener(MessageActivity messagesActivity) {
        activity = messagesActivity;
    }
    
    @Override
    public void onMessagesCountReceived() {
    }

    @Override
    public void onMessagesReceived() {
        // The callback may arrive off the UI thread, so the refresh is posted to it; code 2
        // selects the refresh action in MessageStateRunnable.
        activity.runOnUiThread(new MessageStateRunnable(
                this,
                2
        ));
    }

    /**
     * Views are touched here, so this must run on the UI thread.
     */
    private void refreshAfterMessagesReceived() {
        activity.hideProgressBar();
        activity.adapter.notifyDataSetChanged();
        // Groups are opened only after the adapter has been told about the new data, so it already
        // knows which groups have content.
        activity.adapter.openNotEmptyGroups(activity.binding.expandableList);
    }

    /**
     * Refreshes regardless of success and message id, since the list shows every message.
     */
    @Override
    public void onMessageDeleted(int messageId, boolean success) {
        activity.adapter.notifyDataSetChanged();
    }

    @Override
    public void onMessageAcknowledge(int messageId, boolean success) {
        activity.adapter.notifyDataSetChanged();
    }

    /**
     * Static entry point so MessageStateRunnable can reach the private refresh.
     */
    public static void refreshAfterMessagesReceived(MessageActivityStateListener listener) {
        listener.refreshAfterMessagesReceived();
    }
}
