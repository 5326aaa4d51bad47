package com.norvirel.crewMobile.incidents.background;

import timber.log.Timber;

import com.norvirel.crewMobile.utilities.BitmapUtilsBuilder;

import app.soap.model.NamedData;

import java.io.File;
import java.util.List;

import reactive.EventStream;

import operators.FilteringSource;
import operators.IterableSource;

/**
 * Turns photo paths into a stream of named base64 picture data.
 */
public class PhotosConverter {

    public static EventStream convert(List<String> pictures) {
        EventStream imageSequence = EventStream.wrap(new IterableSource(pictures))
                .map(path -> new File((String) path));

        // missing files are skipped, the rest are loaded as named picture data
        EventStream convertPicturesObservable = EventStream.wrap(new FilteringSource(imageSequence, file -> fileExists((File) file), 1))
                .map(file -> loadPictureFromFile((File) file));
        return convertPicturesObservable;
    }

    private static Boolean fileExists(File file) {
        Boolean exists;

        if (file.exists()) {
            exists = true;
        } else {
            Timber.w("File at path not found: " + file.getAbsolutePath());
            exists = false;
        }

        return exists;
    }

    /**
     * The name is the file name only, without the directory.
     */
    private static NamedData loadPictureFromFile(File file) {
        NamedData pictureNamedData = new NamedData();
        String data;

        data = BitmapUtilsBuilder.create().from(file).downscale().toBase64String();

        pictureNamedData.data = data;
        pictureNamedData.name = file.getName();

        return pictureNamedData;
    }

}
