/*
 * Handles the free-option click in ActionSelectDialog. It dismisses the dialog and, when the host
 * activity is an ImagePickerActivity, passes it the sample flag and then the image URI.
 */
package app.dialog;

import android.net.Uri;
import android.view.View;

import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class ImagePickClickListener implements View.OnClickListener {

    public final ActionSelectDialog dialog;
    public final Uri uri;
    public final boolean isSample;

    public ImagePickClickListener(ActionSelectDialog dialog, Uri uri, boolean isSample) {
        this.dialog = dialog;
        this.uri = uri;
        this.isSample = isSample;
    }

    @Override
    public final void onClick(View view) {
        this.dialog.dismiss();
        androidx.fragment.app.FragmentActivity fragmentActivity = this.dialog.getActivity();
        // Any other host activity, or none at all, receives nothing, but the dialog has already
        // been dismissed.
        ImagePickerActivity imagePickerActivity = (fragmentActivity instanceof ImagePickerActivity) ? (ImagePickerActivity) fragmentActivity : null;
        if (imagePickerActivity != null) {
            imagePickerActivity.setSampleImage(this.isSample);
            imagePickerActivity.sendImageResult(this.uri);
        }
    }
}
