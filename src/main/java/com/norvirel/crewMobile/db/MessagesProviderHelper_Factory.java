/*
 * Builds MessagesProviderHelper instances for dependency injection. get() pulls the Application
 * from the stored provider on every call and passes it to the constructor, so each get() yields a
 * new helper.
 */
package com.norvirel.crewMobile.db;

import android.app.Application;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class MessagesProviderHelper_Factory implements Factory {
  private final Provider contextProvider;

  private MessagesProviderHelper_Factory(Provider contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static MessagesProviderHelper_Factory create(Provider contextProvider) {
    return new MessagesProviderHelper_Factory(contextProvider);
  }

  public static MessagesProviderHelper newInstance(Application context) {
    return new MessagesProviderHelper(context);
  }

  @Override
  public MessagesProviderHelper get() {
    // Throws ClassCastException if the provider yields something other than an Application.
    return newInstance((Application) contextProvider.get());
  }
}
