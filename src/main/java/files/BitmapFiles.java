package files;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Writes bitmaps into a storage directory.
 */
public final class BitmapFiles {
    private BitmapFiles() {
    }

    /**
     * Saves bitmap as storage/name.png (or .jpg). Bit 4 of defaultsMask means "no format given",
     * which saves PNG. Returns the file's path, or null when the write fails.
     */
    public static String save(File storage, Bitmap bitmap, String name, Bitmap.CompressFormat format, int defaultsMask) {
        Bitmap.CompressFormat compressFormat = (defaultsMask & 4) != 0 || format == null ? Bitmap.CompressFormat.PNG : format;
        String extension = compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png";
        if (!storage.exists() && !storage.mkdirs()) {
            return null;
        }
        File file = new File(storage, name + extension);
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(compressFormat, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }
}
