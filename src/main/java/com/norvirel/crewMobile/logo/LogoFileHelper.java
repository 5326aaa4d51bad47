/*
 * Keeps one cached logo bitmap as a single file in the app's private files directory, and can
 * check for it, overwrite it, delete it and read it back. Each method builds a new File from the
 * path fixed in the constructor, so the only state the calls share is that path and the file
 * itself.
 */
package com.norvirel.crewMobile.logo;

import android.content.Context;
import android.graphics.Bitmap;

import timber.log.Timber;

import com.norvirel.crewMobile.utilities.BitmapUtils;
import com.norvirel.crewMobile.utilities.StreamUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class LogoFileHelper {

    /**
     * The name is fixed, so every helper built from any Context points at the same file, and a
     * save replaces the previous logo.
     */
    private static final String FILE_NAME = "TheOneTrueLogo.bmp";
    private String path;

    public LogoFileHelper(Context context) {
        path = context.getFilesDir().getAbsolutePath() + "/" + FILE_NAME;
    }

    public boolean isLogoAvailable() {
        File file = new File(path);

        // A directory at this path does not count as a logo.
        return file.exists() && !file.isDirectory();
    }

    public boolean saveLogo(Bitmap data) {
        try {
            File file = new File(path);
            // Passing false for append truncates the file, so an older, larger logo leaves no
            // trailing bytes behind.
            FileOutputStream stream = new FileOutputStream(file, false);
            InputStream inputStream = BitmapUtils.transformBitmapToStream(data);

            StreamUtils.copy(inputStream, stream);

            stream.close();
            inputStream.close();
        } catch (IOException e) {
            return false;
        }

        return true;
    }

    public boolean removeLogo() {
        File file = new File(path);
        // delete also returns false when no file exists, so removing a logo that was never saved
        // logs this error.
        boolean success = file.delete();

        if(!success){
            Timber.e("Unable to delete logo file");
        }
        return success;
    }

    public Bitmap readLogo() {
        try {
            File file = new File(path);

            return BitmapUtils.loadBitmapFromStream(new FileInputStream(file));
        } catch (FileNotFoundException e) {
            return null;
        }
    }
}
