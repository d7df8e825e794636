/*
 * Handles Dexter's result for the permission that HomeActivity.checkStoragePermission requests on
 * behalf of one tool named by target. A grant starts that tool's picker through one of
 * HomeActivity's launchers, and their results return to openPickedService; anime opens effect
 * selection directly instead. A permanent denial shows HomeActivity's permission popup, while an
 * ordinary denial does nothing.
 */
package ixvelio.app.remove.screen.home;

import android.content.Intent;

import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionDeniedResponse;
import com.karumi.dexter.listener.PermissionGrantedResponse;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.single.PermissionListener;

import ixvelio.app.remove.screen.anime.effects.EffectSelectionActivity;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;

public final class PermissionResultListener implements PermissionListener {
    public final HomeActivity activity;
    /**
     * Tool key compared against fixed names; a key that matches none of them makes the grant do
     * nothing.
     */
    public final String target;

    public PermissionResultListener(String target, HomeActivity activity) {
        this.target = target;
        this.activity = activity;
    }

    @Override
    public void onPermissionRationaleShouldBeShown(PermissionRequest permissionRequest, PermissionToken permissionToken) {
        // With no rationale shown, the request simply goes on; the null check skips this when no
        // token is given.
        if (permissionToken != null) {
            permissionToken.continuePermissionRequest();
        }
    }

    @Override
    public void onPermissionDenied(PermissionDeniedResponse permissionDeniedResponse) {
        // Only a permanent denial, when the system no longer prompts, leads to the popup with its
        // go-to-settings action.
        if (permissionDeniedResponse != null && permissionDeniedResponse.isPermanentlyDenied()) {
            HomeActivity.showPermissionPopup(this.activity);
        }
    }

    @Override
    public void onPermissionGranted(PermissionGrantedResponse permissionGrantedResponse) {
        String str = this.target;
        HomeActivity homeActivity = this.activity;
        // The switch uses hashCode and then equals: each case constant is the hash code of the
        // literal checked inside it, and equals rules out another string with the same hash.
        switch (str.hashCode()) {
            case -1796746793:
                if (str.equals("passport_maker")) {
                    // passport_maker and restyle also use editorPicker, and restoration uses
                    // skyWizardPicker; only the tool name given to the picker intent differs.
                    homeActivity.editorPicker.launch(ImagePickerActivity.Launcher.createIntent(homeActivity, "passport_maker"));
                }
                break;
            case -1307827859:
                if (str.equals("editor")) {
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "editor");
                    homeActivity.editorPicker.launch(intent);
                }
                break;
            case -584346486:
                if (str.equals("enhance_image")) {
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "enhance_image");
                    homeActivity.enhanceImagePicker.launch(intent);
                }
                break;
            case 92962932:
                if (str.equals("anime")) {
                    // anime skips the picker and opens effect selection with no photo selected.
                    Intent intent = new Intent(homeActivity, EffectSelectionActivity.class);
                    intent.putExtra("extra_is_photo_selected", false);
                    homeActivity.startActivity(intent);
                }
                break;
            case 112850889:
                if (str.equals("remove_background")) {
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "remove_background");
                    homeActivity.removeBackgroundPicker.launch(intent);
                }
                break;
            case 327209118:
                if (str.equals("restoration")) {
                    homeActivity.skyWizardPicker.launch(ImagePickerActivity.Launcher.createIntent(homeActivity, "restoration"));
                }
                break;
            case 1097529182:
                if (str.equals("restyle")) {
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "restyle");
                    homeActivity.editorPicker.launch(intent);
                }
                break;
            case 1099411017:
                if (str.equals("sky_wizard")) {
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "sky_wizard");
                    homeActivity.skyWizardPicker.launch(intent);
                }
                break;
            case 1215941466:
                if (str.equals("remove_object")) {
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "remove_object");
                    homeActivity.removeObjectPicker.launch(intent);
                }
                break;
            case 1945504806:
                if (str.equals("one_touch")) {
                    // One touch dùng màn hình xoá vật thể với cờ mở sẵn chế độ one touch
                    Intent intent = ImagePickerActivity.Launcher.createIntent(homeActivity, "remove_object");
                    // openPickedService looks for this same flag in the result data to choose the
                    // one-touch screen.
                    intent.putExtra("EXTRA_SHOULD_OPEN_ONE_TOUCH", true);
                    homeActivity.removeObjectPicker.launch(intent);
                }
                break;
            // An unknown target ends here, and nothing is launched.
            default:
                break;
        }
    }
}
