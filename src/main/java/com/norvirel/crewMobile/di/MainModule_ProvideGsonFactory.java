package com.norvirel.crewMobile.di;

import com.google.gson.Gson;

import u5.b_2;
import u5.c_2;

/**
 * Each get builds a new Gson configuration through the module method.
 */
public final class MainModule_ProvideGsonFactory implements c_2 {
  private final MainModule module;

  private MainModule_ProvideGsonFactory(MainModule module) {
    this.module = module;
  }

  public static MainModule_ProvideGsonFactory create(MainModule module) {
    return new MainModule_ProvideGsonFactory(module);
  }

  public static Gson provideGson(MainModule instance) {
    // The result goes through b_2.a before reaching callers.
    Gson gson = instance.provideGson();
    b_2.a(gson);
    return gson;
  }

  @Override
  public Gson get() {
    return provideGson(module);
  }
}
