package gallery;

import android.content.ContentUris;
import android.net.Uri;

/**
 * One image of the device gallery: its MediaStore id, the album (bucket) it sits in, its content
 * uri and when it was added (seconds).
 */
public final class GalleryImage {
    public final long id;
    public final String bucketName;
    public final Uri uri;
    public final long dateAdded;

    public GalleryImage(long id, String bucketName, Uri uri, long dateAdded) {
        this.id = id;
        this.bucketName = bucketName;
        this.uri = uri;
        this.dateAdded = dateAdded;
    }

    /**
     * The id is the last path segment of the content uri.
     */
    public GalleryImage(String bucketName, Uri uri, long dateAdded) {
        this(ContentUris.parseId(uri), bucketName, uri, dateAdded);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof GalleryImage)) {
            return false;
        }
        GalleryImage that = (GalleryImage) o;
        return id == that.id && dateAdded == that.dateAdded && bucketName.equals(that.bucketName) && uri.equals(that.uri);
    }

    @Override
    public int hashCode() {
        int result = Long.hashCode(id);
        result = 31 * result + bucketName.hashCode();
        result = 31 * result + uri.hashCode();
        result = 31 * result + Long.hashCode(dateAdded);
        return result;
    }
}
