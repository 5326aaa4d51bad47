/*
 * Turns a list of photo file paths into an Observable of NamedData, each holding the file name and
 * a downscaled Base64 image. Paths whose file is missing are logged and dropped, so the output can
 * be shorter than the input, and picture positions shift past any dropped file.
 */
package com.norvirel.crewMobile.incidents.background;

import timber.log.Timber;

import com.norvirel.crewMobile.utilities.BitmapUtilsBuilder;

import app.soap.model.NamedData;

import java.io.File;
import java.util.List;

import rx.Observable;

public class PhotosConverter {

    public static Observable convert(List<String> pictures) {
        Observable imageSequence = Observable.from(pictures)
                .map(path -> new File((String) path));

        // missing files are skipped, the rest are loaded as named picture data
        return imageSequence.filter(file -> fileExists((File) file))
                .map(file -> loadPictureFromFile((File) file));
    }

    public static Boolean fileExists(File file) {
        Boolean exists;

        if (file.exists()) {
            exists = true;
        } else {
            Timber.w("File at path not found: " + file.getAbsolutePath());
            exists = false;
        }

        return exists;
    }

    public static NamedData loadPictureFromFile(File file) {
        NamedData pictureNamedData = new NamedData();

        // Decoding and encoding run when subscribed, on whatever scheduler the subscriber chose;
        // IncidentUploadTask uses io.
        pictureNamedData.data = BitmapUtilsBuilder.create().from(file).downscale().toBase64String();
        pictureNamedData.name = file.getName();

        return pictureNamedData;
    }

}
