package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.dataModel.MessagesHolder;

import t5.a_2;

import u5.c_2;

/**
 * Injects MessagesHolder into MessageActivity from a provider fetched at each injection.
 */
public final class MessageActivity_MembersInjector implements a_2 {

  private final c_2 messagesHolderProvider;

  private MessageActivity_MembersInjector(c_2 messagesHolderProvider) {

    this.messagesHolderProvider = messagesHolderProvider;
  }


  public static a_2 create(
      c_2 messagesHolderProvider) {
    return new MessageActivity_MembersInjector(messagesHolderProvider);
  }


  public static void injectMessagesHolder(MessageActivity messageActivity,
      MessagesHolder messagesHolder) {
    messageActivity.messagesHolder = messagesHolder;
  }


  /**
   * Untyped entry point; any instance that is not a MessageActivity throws ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MessageActivity) instance);
  }


  public void injectMembers(MessageActivity messageActivity) {
    // get() is called per injection, so scoping of the holder is decided by the provider.
    injectMessagesHolder(
        messageActivity,
        (MessagesHolder) messagesHolderProvider.get()
    );
  }
}
