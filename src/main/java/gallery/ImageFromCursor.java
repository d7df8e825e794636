/*
 * Turns the cursor's current row into a GalleryImage holding the bucket name, content URI and date
 * added, or null when the row cannot be read. Failures are logged instead of thrown, so a caller
 * using mapNotNull simply drops unreadable rows.
 */
package gallery;

import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import timber.log.Timber;


public final class ImageFromCursor extends Lambda implements Function1 {
    public static final ImageFromCursor instance = new ImageFromCursor();

    public ImageFromCursor() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Cursor cursor = (Cursor) obj;
        Intrinsics.checkNotNullParameter(cursor, "it");
        try {
            int columnIndex = cursor.getColumnIndex("bucket_display_name");
            String str = null;
            if (!cursor.isNull(columnIndex)) {
                str = cursor.getString(columnIndex);
            }
            // A missing bucket name becomes the empty string, which loadAlbums counts only toward
            // the all-photos total.
            if (str == null) {
                str = "";
            }
            int columnIndex2 = cursor.getColumnIndex("_id");
            Long l = null;
            if (!cursor.isNull(columnIndex2)) {
                l = cursor.getLong(columnIndex2);
            }
            // A null _id throws NullPointerException here, and the catch below turns it into a
            // logged null result.
            l.getClass();
            long longValue = l;
            Uri externalContentUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, longValue);
            Intrinsics.checkNotNullExpressionValue(externalContentUri, "withAppendedId(MediaStor\u2026EXTERNAL_CONTENT_URI, id)");
            int columnIndex3 = cursor.getColumnIndex("date_added");
            Long l2 = null;
            if (!cursor.isNull(columnIndex3)) {
                l2 = cursor.getLong(columnIndex3);
            }
            // A null date_added becomes 0.
            long longValue2 = l2 != null ? l2.longValue() : 0L;
            return new GalleryImage(str, externalContentUri, longValue2);
        } catch (Exception exception) {
            Timber.Forest channel = Timber.Forest;
            channel.tag("LogService");
            channel.e(exception, "Unable to getImage from cursor");
            return null;
        }
    }
}
