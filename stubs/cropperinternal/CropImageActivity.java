// Stand-in for the R8 view of the image cropper's CropImageActivity, whose members the served library
// keeps private or protected under their own names (F = the companion, C = the camera's temp URI,
// P = onPickImageResult). Only what app/callbacks' kind-3 branch reads (the cropper's own
// take-picture result, which the published library never routes through our classes).
package cropperinternal;

import android.net.Uri;

public final class CropImageActivity {

    public static int F;

    public Uri C;

    public void P(Uri resultUri) {
        throw new UnsupportedOperationException("stand-in");
    }
}
