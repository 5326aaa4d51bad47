/*
 * Fills the two injected fields of a MessageDetailsActivity. injectMembers takes a MessagesHolder
 * and a BackendProvider from the providers given to create and assigns them straight to the
 * activity's fields, holder first. Each static inject method does one of these assignments alone,
 * so it can be used without an injector instance.
 */
package com.norvirel.crewMobile.messages;

import com.norvirel.crewMobile.dataModel.MessagesHolder;
import com.norvirel.crewMobile.services.BackendProvider;

import dagger.MembersInjector;

import dagger.internal.Provider;

public final class MessageDetailsActivity_MembersInjector implements MembersInjector {
    private final Provider messageHolderProvider;
    private final Provider backendProvider;

    private MessageDetailsActivity_MembersInjector(Provider messageHolderProvider, Provider backendProvider) {this.messageHolderProvider = messageHolderProvider;
        this.backendProvider = backendProvider;
    }

    public static MembersInjector create(
            Provider messageHolderProvider,
            Provider backendProvider) {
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

    /**
     * This is the untyped entry point of MembersInjector. An argument that is not a
     * MessageDetailsActivity fails with ClassCastException before any field is written.
     */
    public void injectMembers(Object instance) {
        injectMembers((MessageDetailsActivity) instance);
    }

    public void injectMembers(MessageDetailsActivity instance) {
        injectMessageHolder(instance, (MessagesHolder) messageHolderProvider.get());
        injectBackendProvider(instance, (BackendProvider) backendProvider.get());
    }
}
