package app.remoteconfig;

import java.io.File;

import ixvelio.app.remove.IxveLioApplication;

/**
 * Where the app keeps its image files: filesDir/images, the folder ImageSaver.saveBitmap writes to.
 */
public final class FileStorage {

    private FileStorage() {
    }

    /** Path of the images folder; the folder itself may not exist yet. */
    public static String getImagesFolder() {
        return new File(IxveLioApplication.getContext().getFilesDir(), "images").getAbsolutePath();
    }
}
