/*
 * Value type for one sticker, keyed by its URL, with the file name split off to serve as an id.
 */
package ixvelio.app.remove.screen.photoeditor.stickers.pager;

import com.airbnb.epoxy.x_2;
import kotlin.jvm.internal.Intrinsics;



public final class StickerItem {
    public final String url;
    public final String fileName;

    /**
     * Example: "packs/love/heart.png" gives the fileName "heart.png". A URL with no '/' keeps the
     * whole string, because lastIndexOf returns -1 and -1 + 1 is 0. A URL ending in '/' gives an
     * empty name.
     */
    public StickerItem(String url) {
        Intrinsics.checkNotNullParameter(url, "url");
        this.url = url;
        // File name is the part after the last '/'.
        String substring = url.substring(url.lastIndexOf('/') + 1);
        Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String).substring(startIndex)");
        this.fileName = substring;
    }

    // The id logged for a picked sticker.
    public final String getId() {
        return fileName;
    }

    /**
     * Only url is compared; fileName is derived from it, so it cannot differ between equal items.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerItem)) {
            return false;
        }
        StickerItem stickerItem = (StickerItem) obj;
        String str = stickerItem.url;
        String str2 = this.url;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.url.hashCode();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("StickerItem(url=");
        return x_2.b(sb, this.url, ')');
    }
}
