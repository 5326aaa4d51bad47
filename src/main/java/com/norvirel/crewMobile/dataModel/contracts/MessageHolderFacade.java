/*
 * Joins the provider, handler and notifier contracts into one type and adds pause and resume
 * calls.
 */
package com.norvirel.crewMobile.dataModel.contracts;

public interface MessageHolderFacade extends MessageProvider, MessageHandler, MessagesStateChangedNotifier {

    void onPause();

    void onResume();
}
