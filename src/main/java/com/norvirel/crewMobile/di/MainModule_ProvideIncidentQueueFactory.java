package com.norvirel.crewMobile.di;

import android.app.Application;

import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

/**
 * Supplies the incident upload queue by fetching the Application from its provider and passing it
 * to MainModule.provideIncidentQueue.
 */
public final class MainModule_ProvideIncidentQueueFactory implements Factory {
  private final MainModule module;

  /**
   * Yields the Application binding, which in MainModule is the same object the module was
   * constructed with.
   */
  private final Provider appProvider;

  private MainModule_ProvideIncidentQueueFactory(MainModule module, Provider appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static MainModule_ProvideIncidentQueueFactory create(MainModule module, Provider appProvider) {
    return new MainModule_ProvideIncidentQueueFactory(module, appProvider);
  }

  public static IncidentUploadTaskQueue provideIncidentQueue(MainModule instance, Application app) {
    // Goes through IncidentUploadTaskQueue.create, passed via the module method, then
    // Preconditions.checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(instance.provideIncidentQueue(app));
  }

  @Override
  public IncidentUploadTaskQueue get() {
    // The cast assumes appProvider yields an Application; anything else fails with
    // ClassCastException before the queue is created.
    return provideIncidentQueue(module, (Application) appProvider.get());
  }
}
