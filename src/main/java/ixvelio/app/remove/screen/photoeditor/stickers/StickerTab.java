/*
 * Value type for one tab in the sticker picker: the stickers on that tab, an icon URL and a
 * resource id. Equality, hashing and the string form all use these three fields.
 * StickerTabEpoxyController depends on that, since it uses toString as the model id and equals to
 * mark the selected tab.
 */
package ixvelio.app.remove.screen.photoeditor.stickers;


import java.util.List;

import ixvelio.app.remove.screen.photoeditor.stickers.pager.StickerItem;
import kotlin.jvm.internal.Intrinsics;

public final class StickerTab {
    public final List<StickerItem> stickers;
    public final String iconUrl;
    public final int resId;

    /**
     * iconUrl must be non-null, while stickers is stored as given, with no check and no copy.
     */
    public StickerTab(List<StickerItem> stickers, int resId, String iconUrl) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        this.stickers = stickers;
        this.iconUrl = iconUrl;
        this.resId = resId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StickerTab)) {
            return false;
        }
        StickerTab other = (StickerTab) obj;
        List<StickerItem> list = this.stickers;
        List<StickerItem> list2 = other.stickers;
        // The lists are compared with the list's own equals, so two tabs whose stickers are equal
        // and in the same order match even when they are separate list objects.
        if (!Intrinsics.areEqual(list, list2)) {
            return false;
        }
        String str = this.iconUrl;
        String str2 = other.iconUrl;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        return this.resId == other.resId;
    }

    /**
     * Uses all three fields that equals compares.
     */
    public final int hashCode() {
        return Integer.hashCode(this.resId)
               + androidx.datastore.preferences.protobuf.k_2.a(this.iconUrl, (this.stickers.hashCode() * 31), 31);
    }

    public final String toString() {
        StringBuilder collectionsList = new StringBuilder();
        collectionsList.append("StickerTab(stickers=");
        collectionsList.append(this.stickers);
        collectionsList.append(", iconUrl=");
        collectionsList.append(this.iconUrl);
        collectionsList.append(", resId=");
        collectionsList.append(this.resId);
        collectionsList.append(')');
        return collectionsList.toString();
    }
}
