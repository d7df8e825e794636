/*
 * Holds an application context and offers a static routine that copies a file's bytes into an
 * output stream. copyFile never touches the context. It reads the file in 1024-byte chunks until
 * read reports no more bytes.
 */
package gallery;

import android.app.Application;
import android.content.Context;

import com.google.android.gms.internal.ads.u71;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.OutputStream;

import kotlin.Unit;

public final class FileStreams {

    public final Context context;

    public FileStreams(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.context = application;
    }

    public static void copyFile(OutputStream outputStream, File file) throws IOException {
        FileInputStream inputStream = new FileInputStream(file);
        try {
            byte[] bs = new byte[1024];
            while (true) {
                int read = inputStream.read(bs);
                if (read <= 0) {
                    break;
                } else {
                    outputStream.write(bs, 0, read);
                }
            }
            Unit unit = Unit.INSTANCE;
        } catch (Throwable throwable) {
            // On any failure the input stream is closed first, and a failure to close is attached
            // as suppressed. Then u71.d receives the output stream and the error, and the original
            // throwable is rethrown.
            try {
                throw throwable;
            } finally {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    throwable.addSuppressed(closeException);
                }
                u71.d(outputStream, throwable);
            }
        }
        // On success u71.d gets the output stream with null, and only then is the input file
        // closed.
        u71.d(outputStream, null);
        inputStream.close();
    }
}
