// Pass-through under the decompiled name app.io.FileUtils : hands on to kotlin.io.FilesKt.
package app.io;

import java.io.File;

import kotlin.io.FilesKt;

public final class FileUtils {

    private FileUtils() {
    }

    // deleteRecursively
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }
}
