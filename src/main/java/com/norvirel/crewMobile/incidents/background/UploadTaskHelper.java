/*
 * Bounds-checked accessors that turn optional markers and pictures into fixed request slots. Each
 * one returns a neutral default, 0 for a coordinate and an empty string for a picture field, when
 * the source is null or the index is out of range, so callers can always ask for slots 0 to 9.
 */
package com.norvirel.crewMobile.incidents.background;

import com.norvirel.crewMobile.incidents.markers.DamageMarkers;

import java.util.List;

import app.soap.model.NamedData;

public class UploadTaskHelper {

    public static int getCoordForIndexOrDefault(int index, DamageMarkers damageMarkers, Coord coord) {
        if (damageMarkers == null || index < 0
                || index >= damageMarkers.markersCount()) {
            return 0;
        }

        // markersCount bounds the index check, and markers() is indexed with the same index.
        return (coord == Coord.X) ? damageMarkers.markers().get(index).x : damageMarkers.markers().get(index).y;
    }

    public static String getPictureDataOrDefault(int desiredIndex, List<NamedData> pictures, PictureField field) {
        if (pictures == null || desiredIndex < 0 || desiredIndex >= pictures.size()) {
            return "";
        }

        return (field == PictureField.NAME) ? pictures.get(desiredIndex).name : pictures.get(desiredIndex).data;
    }

}
