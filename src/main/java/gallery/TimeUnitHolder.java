/*
 * Queries the MediaStore images table to build the gallery's album list and pages of images. query
 * chooses between a Bundle-based query with limit and offset and a plain sorted query. loadAlbums
 * and loadImages wrap the resulting cursor in a CursorPair-driven sequence mapped by
 * ImageFromCursor, and close the cursor when done. Only an instance made with the Application
 * constructor can query, because query casts value to Application; the no-argument constructor
 * stores an okhttp connection pool instead.
 */
package gallery;

import android.app.Application;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

import kotlin.sequences.Sequence;
import kotlin.sequences.SequencesKt;

public final class TimeUnitHolder {

    public final Object value;

    /**
     * value holds an okhttp connection pool whose time unit is minutes.
     */
    public TimeUnitHolder() {
        TimeUnit timeUnit = TimeUnit.MINUTES;
        Intrinsics.checkNotNullParameter(timeUnit, "timeUnit");
        // Keeps at most five idle connections, each for up to five minutes.
        this.value = new okhttp3.ConnectionPool(5, 5L, timeUnit);
    }

    public TimeUnitHolder(Application application) {
        Intrinsics.checkNotNullParameter(application, "context");
        this.value = application;
    }

    /**
     * The columns ImageFromCursor reads.
     */
    private static final String[] PROJECTION = {"_id", "bucket_display_name", "date_added"};

    /**
     * The albums of the gallery: first the album of all photos, then one per bucket name, sorted by
     * name ignoring case. Images without a bucket name are only in the album of all photos.
     */
    public List<Album> loadAlbums() {
        // A zero limit makes query skip the paged form, so every image row comes back. A null
        // cursor yields no albums at all, not even the all-photos one.
        Cursor cursor = query(null, 0, 0);
        if (cursor == null) {
            return Collections.emptyList();
        }
        // Names that are equal ignoring case are tie-broken by exact comparison, so "Camera" and
        // "camera" stay separate albums. "Camera" comes first because 'C' sorts before 'c'.
        Map<String, Integer> counts = new TreeMap<>(thenExact(new AlbumComparator(AlbumNameComparator.instance)));
        int total = 0;
        try {
            // The sequence yields the same cursor once per row. Rows that ImageFromCursor rejects
            // are dropped before counting, so total counts readable images only.
            Sequence<GalleryImage> images = (Sequence) SequencesKt.mapNotNull(SequencesKt.generateSequence(new CursorPair(cursor, cursor)), ImageFromCursor.instance);
            for (GalleryImage image : SequencesKt.asIterable(images)) {
                total++;
                if (!image.bucketName.isEmpty()) {
                    Integer count = counts.get(image.bucketName);
                    counts.put(image.bucketName, count != null ? count + 1 : 1);
                }
            }
        } finally {
            cursor.close();
        }
        List<Album> albums = new ArrayList<>(counts.size() + 1);
        albums.add(new Album(Album.ALL_PHOTOS_ID, null, total));
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            albums.add(new Album(entry.getKey(), entry.getKey(), entry.getValue()));
        }
        return albums;
    }

    /**
     * One page of images, newest first: all photos when bucketName is null, else that album's.
     */
    public List<GalleryImage> loadImages(String bucketName, int offset, int limit) {
        Cursor cursor = query(bucketName, offset, limit);
        if (cursor == null) {
            return Collections.emptyList();
        }
        // Example: offset 20 moves to row 19, so the first moveToNext reads row 20. A cursor with
        // 20 or fewer rows fails that move and gives an empty page.
        try {
            // A provider that did not apply the offset gives every row; skip to the page then.
            if (offset > 0 && !isHonored(cursor, ContentResolver.QUERY_ARG_OFFSET) && !cursor.moveToPosition(offset - 1)) {
                return Collections.emptyList();
            }
            Sequence<GalleryImage> images = (Sequence) SequencesKt.mapNotNull(SequencesKt.generateSequence(new CursorPair(cursor, cursor)), ImageFromCursor.instance);
            // take caps the page at limit readable images even when the provider ignored the
            // limit. A limit of 0 gives an empty list.
            return SequencesKt.toList(SequencesKt.take(images, limit));
        } finally {
            cursor.close();
        }
    }

    /**
     * Images of the gallery, newest first; a positive limit asks the provider for that page only.
     */
    private Cursor query(String bucketName, int offset, int limit) {
        ContentResolver resolver = ((Application) this.value).getContentResolver();
        Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        String selection = bucketName != null ? "bucket_display_name = ?" : null;
        String[] selectionArgs = bucketName != null ? new String[]{bucketName} : null;
        // Paged Bundle queries need API 26 (O). Otherwise, or when there is no positive limit, the
        // plain query returns every matching row and loadImages pages in memory.
        if (limit > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            Bundle queryArgs = new Bundle();
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, selection);
            queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, selectionArgs);
            queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SORT_ORDER, "date_added DESC");
            queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, limit);
            queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
            return resolver.query(uri, PROJECTION, queryArgs, null);
        }
        return resolver.query(uri, PROJECTION, selection, selectionArgs, "date_added DESC");
    }

    private static boolean isHonored(Cursor cursor, String queryArg) {
        // Below O no Bundle query arguments are sent, so none can have been honored.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return false;
        }
        Bundle extras = cursor.getExtras();
        String[] honored = extras != null ? extras.getStringArray(ContentResolver.EXTRA_HONORED_ARGS) : null;
        return honored != null && Arrays.asList(honored).contains(queryArg);
    }

    /**
     * Wraps a name comparator with an exact String.compareTo tie-break, so the TreeMap never
     * merges keys that differ only in case.
     */
    private static Comparator<String> thenExact(final Comparator<? super String> byName) {
        return new Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                int result = byName.compare(a, b);
                return result != 0 ? result : a.compareTo(b);
            }
        };
    }
}
