package com.norvirel.crewMobile.di;

import android.app.Application;

import com.norvirel.crewMobile.incidents.background.IncidentUploadTaskQueue;

import u5.b_2;
import u5.c_2;

/**
 * The queue is created from whatever Application the appProvider yields.
 */
public final class MainModule_ProvideIncidentQueueFactory implements c_2 {
  private final MainModule module;

  private final c_2 appProvider;

  private MainModule_ProvideIncidentQueueFactory(MainModule module, c_2 appProvider) {
    this.module = module;
    this.appProvider = appProvider;
  }

  public static MainModule_ProvideIncidentQueueFactory create(MainModule module, c_2 appProvider) {
    return new MainModule_ProvideIncidentQueueFactory(module, appProvider);
  }

  public static IncidentUploadTaskQueue provideIncidentQueue(MainModule instance, Application app) {
    // Goes through IncidentUploadTaskQueue.create, passed via the module method, then b_2.a.
    IncidentUploadTaskQueue queue = instance.provideIncidentQueue(app);
    b_2.a(queue);
    return queue;
  }

  @Override
  public IncidentUploadTaskQueue get() {
    // The cast requires appProvider to supply an Application instance.
    return provideIncidentQueue(module, (Application) appProvider.get());
  }
}
