/*
 * Fluent chain over BitmapUtils: from loads a file into the held bitmap, downscale replaces it
 * with a smaller one, and toBase64String encodes it. Call from first, because the other steps use
 * whatever bitmap is held.
 */
package com.norvirel.crewMobile.utilities;

import android.graphics.Bitmap;

import java.io.File;

public class BitmapUtilsBuilder {
    private Bitmap bmp;

    public static BitmapUtilsBuilder create() {
        return new BitmapUtilsBuilder();
    }

    public BitmapUtilsBuilder from(File imageFile) {
        this.bmp = BitmapUtils.loadBitmapFromPath(imageFile);
        return this;
    }

    public BitmapUtilsBuilder downscale() {
        this.bmp = BitmapUtils.downscaleBitmap(this.bmp);
        return this;
    }

    public String toBase64String() {
        return BitmapUtils.getBase64StringFromBitmap(this.bmp);
    }
}
