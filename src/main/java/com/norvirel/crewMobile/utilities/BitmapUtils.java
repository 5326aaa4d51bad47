/*
 * Converts bitmaps between files, streams and Base64 text. Incident photos are first shrunk with
 * downscaleBitmap and then JPEG-encoded to Base64 for the SOAP request, while the logo goes
 * through a lossless PNG stream for caching and is read back from a file or stream.
 */
package com.norvirel.crewMobile.utilities;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Bitmaps for the company logo (cached as a file) and incident photos (sent as Base64 text).
 */
public class BitmapUtils {
    /**
     * Longest side of a photo sent with an incident; camera pictures are far larger than the SOAP
     * request needs.
     */
    private static final int MAX_PHOTO_SIZE = 1024;
    private static final int PHOTO_QUALITY = 80;

    /**
     * BitmapFactory returns null when the file is missing or cannot be decoded.
     */
    public static Bitmap loadBitmapFromPath(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    /**
     * Keeps the aspect ratio. For example, 4000x3000 gives a scale of 1024/4000 = 0.256 and a
     * result of 1024x768.
     */
    public static Bitmap downscaleBitmap(Bitmap bitmap) {
        int longestSide = Math.max(bitmap.getWidth(), bitmap.getHeight());
        if (longestSide <= MAX_PHOTO_SIZE) {
            // Small bitmaps come back as the same instance, not a new one.
            return bitmap;
        }
        float scale = (float) MAX_PHOTO_SIZE / longestSide;
        // Passing true turns on filtering, so the shrunk photo is smoothed rather than sampled
        // pixel by pixel.
        return Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                Math.round(bitmap.getHeight() * scale), true);
    }

    public static String getBase64StringFromBitmap(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, PHOTO_QUALITY, out);
        // NO_WRAP: the text goes into one SOAP element.
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    public static Bitmap getBitmapFromString(String base64) {
        // DEFAULT decoding also accepts text that contains line breaks.
        byte[] data = Base64.decode(base64, Base64.DEFAULT);
        // Returns null when the bytes are not an image.
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * Closes the stream, which the logo reader leaves open.
     */
    public static Bitmap loadBitmapFromStream(InputStream stream) {
        // The finally block closes the stream even when decoding throws.
        try {
            return BitmapFactory.decodeStream(stream);
        } finally {
            try {
                // A close failure is ignored because the bitmap has already been decoded.
                stream.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * PNG, so the cached logo loses nothing each time it is stored.
     */
    public static InputStream transformBitmapToStream(Bitmap bitmap) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The quality argument has no effect on PNG, and the whole image is held in memory.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return new ByteArrayInputStream(out.toByteArray());
    }
}
