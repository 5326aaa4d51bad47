/*
 * Drops alpha and rebuilds the color fully opaque: 0x80112233 becomes 0xFF112233.
 */
package com.norvirel.crewMobile.utilities;

import android.graphics.Color;

public class ColorUtils {
    public static int valueOf(int color) {
        return Color.rgb((color >> 16) & 255, (color >> 8) & 255, color & 255);
    }
}
