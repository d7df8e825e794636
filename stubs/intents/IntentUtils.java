// Pass-through under the decompiled name intents.IntentUtils (the share screen's spelling of the
// shared-image reader): hands on to app.ext.AppExtensions.getStreamUri.
package intents;

import android.content.Intent;
import android.net.Uri;

import app.ext.AppExtensions;

public final class IntentUtils {

    private IntentUtils() {
    }

    public static Uri getImageUri(Intent intent) {
        return AppExtensions.getStreamUri(intent);
    }
}
