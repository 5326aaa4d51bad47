package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import t5.a_2;

import u5.c_2;

/**
 * Fills the injected fields of a MessageDetailsActivity from the two providers it was created
 * with.
 */
public final class MessageDetailsActivity_MembersInjector implements a_2 {
    private final c_2 messageHolderProvider;
    private final c_2 backendProvider;

    private MessageDetailsActivity_MembersInjector(c_2 messageHolderProvider, c_2 backendProvider) {this.messageHolderProvider = messageHolderProvider;
        this.backendProvider = backendProvider;
    }

    public static a_2 create(
            c_2 messageHolderProvider,
            c_2 backendProvider) {
        return new MessageDetailsActivity_MembersInjector(messageHolderProvider, backendProvider);
    }

    public static void injectBackendProvider(
            MessageDetailsActivity instance, BackendProvider backendProvider) {
        instance.backendProvider = backendProvider;
    }

    public static void injectMessageHolder(
            MessageDetailsActivity instance, MessagesHolder messageHolder) {
        instance.messageHolder = messageHolder;
    }

    public void injectMembers(Object instance) {
        injectMembers((MessageDetailsActivity) instance);
    }

    /**
     * The message holder is injected before the backend provider, and each provider is queried
     * once per call, so each instance gets whatever the provider returns at that moment.
     */
    public void injectMembers(MessageDetailsActivity instance) {
        injectMessageHolder(instance, (MessagesHolder) messageHolderProvider.get());
        injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    }
}
