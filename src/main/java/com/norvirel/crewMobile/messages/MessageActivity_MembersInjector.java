/*
 * Dagger member injector for MessageActivity: create wraps a provider, and each injectMembers call
 * asks that provider for a holder and stores it directly in the activity's messagesHolder field.
 */
package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.dataModel.MessagesHolder;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class MessageActivity_MembersInjector implements MembersInjector {

  private final Provider messagesHolderProvider;

  private MessageActivity_MembersInjector(Provider messagesHolderProvider) {

    this.messagesHolderProvider = messagesHolderProvider;
  }


  public static MembersInjector create(
      Provider messagesHolderProvider) {
    return new MessageActivity_MembersInjector(messagesHolderProvider);
  }


  public static void injectMessagesHolder(MessageActivity messageActivity,
      MessagesHolder messagesHolder) {
    messageActivity.messagesHolder = messagesHolder;
  }


  /**
   * The untyped overload only casts, so an object that is not a MessageActivity throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MessageActivity) instance);
  }


  public void injectMembers(MessageActivity messageActivity) {
    injectMessagesHolder(
        messageActivity,
        (MessagesHolder) messagesHolderProvider.get()
    );
  }
}
