package com.norvirel.crewMobile.incidents.markers;

import android.graphics.Bitmap;

import t5.a_2;
import u5.c_2;

public final class MarkingDamageView_MembersInjector implements a_2 {
  private final c_2 damageMarkersProvider;

  private final c_2 damageMarkersRendererProvider;

  private final c_2 busSchemaProvider;

  private MarkingDamageView_MembersInjector(
      c_2 damageMarkersProvider,
      c_2 damageMarkersRendererProvider,
      c_2 busSchemaProvider) {
    this.damageMarkersProvider = damageMarkersProvider;
    this.damageMarkersRendererProvider = damageMarkersRendererProvider;
    this.busSchemaProvider = busSchemaProvider;
  }

  public void injectMembers(Object instance) {
    // The untyped entry casts and forwards to the typed overload, so any other type fails with a
    // ClassCastException.
    injectMembers((MarkingDamageView) instance);
  }

  public void injectMembers(MarkingDamageView instance) {
    // Markers are injected before the renderer and the bitmap; all three come from their providers
    // at injection time.
    injectDamageMarkers(instance, (DamageMarkers) damageMarkersProvider.get());
    injectDamageMarkersRenderer(instance, (DamageMarkersRenderer) damageMarkersRendererProvider.get());
    injectBusSchema(instance, (Bitmap) busSchemaProvider.get());
  }

  public static a_2 create(
      c_2 damageMarkersProvider,
      c_2 damageMarkersRendererProvider,
      c_2 busSchemaProvider) {
    return new MarkingDamageView_MembersInjector(
        damageMarkersProvider, damageMarkersRendererProvider, busSchemaProvider);
  }

  /**
   * These static setters write the protected fields directly, which is why the fields are not
   * private.
   */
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
