/*
 * Builds the application's injection graph, scoped @Singleton, from a MainModule bound to the
 * given application, and hands callers only its CrewAppGraph view.
 */
package com.norvirel.crewMobile.di;

import com.norvirel.crewMobile.CrewMobileApplication;

import javax.inject.Singleton;

@Singleton
public interface CrewAppComponent extends CrewAppGraph {

  final class Initializer {
    private Initializer() {
    }

    /** Creates the CrewAppComponent instance for the given application. */
    public static CrewAppGraph init(CrewMobileApplication app) {
      return DaggerCrewAppComponent.builder()
        .mainModule(new MainModule(app))
        .build();
    }
  }
}
