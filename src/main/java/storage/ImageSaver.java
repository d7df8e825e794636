package storage;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import app.model.SavedImage;

/**
 * Writes edited images: into the app's files (saveBitmap) or into the gallery (saveToGallery).
 */
public final class ImageSaver {
    private final Context context;

    public ImageSaver(Context context) {
        this.context = context.getApplicationContext();
    }

    /**
     * Saves into filesDir/images under name (a time stamp when null). Bit 2 of defaultsMask means
     * the name was left out and bit 4 that the format was, which saves PNG. Returns the path, or
     * null when the write fails.
     */
    public static String saveBitmap(ImageSaver saver, Bitmap bitmap, String name, Bitmap.CompressFormat format, int defaultsMask) {
        String fileName = (defaultsMask & 2) != 0 || name == null ? "image_" + System.currentTimeMillis() : name;
        Bitmap.CompressFormat compressFormat = (defaultsMask & 4) != 0 || format == null ? Bitmap.CompressFormat.PNG : format;
        File dir = new File(saver.context.getFilesDir(), "images");
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        File file = new File(dir, fileName + (compressFormat == Bitmap.CompressFormat.JPEG ? ".jpg" : ".png"));
        try (OutputStream out = new FileOutputStream(file)) {
            if (!bitmap.compress(compressFormat, 100, out)) {
                return null;
            }
        } catch (IOException e) {
            return null;
        }
        return file.getAbsolutePath();
    }

    /**
     * Adds bitmap to the gallery as a PNG under Pictures/appName and returns it with its uri.
     */
    public static SavedImage saveToGallery(ImageSaver saver, Bitmap bitmap, String appName) throws IOException {
        ContentResolver resolver = saver.context.getContentResolver();
        String displayName = appName + "_" + System.currentTimeMillis() + ".png";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, displayName);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + File.separator + appName);
        }
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        if (uri == null) {
            throw new IOException("The gallery refused " + displayName);
        }
        try (OutputStream out = resolver.openOutputStream(uri)) {
            if (out == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)) {
                throw new IOException("Could not write " + displayName);
            }
        }
        return new SavedImage(uri);
    }
}
