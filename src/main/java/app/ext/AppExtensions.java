package app.ext;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;

/**
 * Helpers the home and share screens use: the image an intent shares, and the upgrade section of
 * the home use-case list.
 */
public final class AppExtensions {

    /** Id of the use-case section that promotes the upgrade; pro users do not see it. */
    public static final String UPGRADE_ITEM_ID = "upgrade";

    private AppExtensions() {
    }

    /** The uri in EXTRA_STREAM (a shared image), or null when the intent shares none. */
    public static Uri getStreamUri(Intent intent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return intent.getParcelableExtra(Intent.EXTRA_STREAM, Uri.class);
        }
        return intent.getParcelableExtra(Intent.EXTRA_STREAM);
    }

    public static boolean isUpgradeItem(HomeServiceItem item) {
        return UPGRADE_ITEM_ID.equals(item.getId());
    }
}
