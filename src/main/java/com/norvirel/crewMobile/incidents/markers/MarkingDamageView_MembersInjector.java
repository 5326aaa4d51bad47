/*
 * Dagger MembersInjector for MarkingDamageView. injectMembers takes a DamageMarkers, a
 * DamageMarkersRenderer and a Bitmap from three Providers, in that order, and writes each into the
 * view's protected field. The static inject methods set a single field each. create is the only
 * way to build an instance, since the constructor is private. The providers are raw-typed, so each
 * value is cast, and a provider of the wrong type fails with ClassCastException at injection time.
 */
package com.norvirel.crewMobile.incidents.markers;

import android.graphics.Bitmap;

import dagger.MembersInjector;
import dagger.internal.Provider;

public final class MarkingDamageView_MembersInjector implements MembersInjector {
  private final Provider damageMarkersProvider;

  private final Provider damageMarkersRendererProvider;

  private final Provider busSchemaProvider;

  private MarkingDamageView_MembersInjector(
      Provider damageMarkersProvider,
      Provider damageMarkersRendererProvider,
      Provider busSchemaProvider) {
    this.damageMarkersProvider = damageMarkersProvider;
    this.damageMarkersRendererProvider = damageMarkersRendererProvider;
    this.busSchemaProvider = busSchemaProvider;
  }

  /**
   * Casts and forwards, so passing anything other than a MarkingDamageView throws
   * ClassCastException.
   */
  public void injectMembers(Object instance) {
    injectMembers((MarkingDamageView) instance);
  }

  public void injectMembers(MarkingDamageView instance) {
    injectDamageMarkers(instance, (DamageMarkers) damageMarkersProvider.get());
    injectDamageMarkersRenderer(instance, (DamageMarkersRenderer) damageMarkersRendererProvider.get());
    injectBusSchema(instance, (Bitmap) busSchemaProvider.get());
  }

  public static MembersInjector create(
      Provider damageMarkersProvider,
      Provider damageMarkersRendererProvider,
      Provider busSchemaProvider) {
    return new MarkingDamageView_MembersInjector(
        damageMarkersProvider, damageMarkersRendererProvider, busSchemaProvider);
  }

  public static void injectBusSchema(MarkingDamageView instance, Bitmap busSchema) {
    instance.busSchema = busSchema;
  }

  public static void injectDamageMarkers(MarkingDamageView instance, DamageMarkers damageMarkers) {
    instance.damageMarkers = damageMarkers;
  }

  public static void injectDamageMarkersRenderer(MarkingDamageView instance,
      DamageMarkersRenderer damageMarkersRenderer) {
    instance.damageMarkersRenderer = damageMarkersRenderer;
  }
}
