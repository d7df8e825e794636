// Pass-through under the R8 name a6.a_2 (the share click's spelling of the shared-image reader):
// n hands on to app.ext.AppExtensions.getStreamUri.
package a6;

import android.content.Intent;
import android.net.Uri;

import app.ext.AppExtensions;

public final class a_2 {

    private a_2() {
    }

    public static Uri n(Intent intent) {
        return AppExtensions.getStreamUri(intent);
    }
}
