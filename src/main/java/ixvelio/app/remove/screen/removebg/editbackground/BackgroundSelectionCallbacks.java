/*
 * Handles the background-selection events of the edit-background screen for one
 * EditBackgroundFragment. Color-picker clicks open a ColorPickerDialog whose result feeds
 * AddColorAction. Photo-picker clicks start ImagePickerActivity through the fragment's
 * galleryLauncher. Color and photo selections go straight to the view model's selectBackground.
 * Each handler ends with a call to jc.a_2 that carries an event name and a Bundle.
 */
package ixvelio.app.remove.screen.removebg.editbackground;

import android.content.Intent;
import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.w0_2;

import colorpicker.ColorPickerDialog;
import ixvelio.app.remove.screen.picker.ImagePickerActivity;
import kotlin.jvm.internal.Intrinsics;

public final class BackgroundSelectionCallbacks implements BackgroundSelectionController.Callbacks {
    public final EditBackgroundFragment fragment;

    public BackgroundSelectionCallbacks(EditBackgroundFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onColorPickerClick() {
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        EditBackgroundFragment fragment = this.fragment;
        androidx.fragment.app.FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        LifecycleOwner viewLifecycleOwner = fragment.getViewLifecycleOwner();
        AddColorAction addColorAction = new AddColorAction(fragment);
        // The listener is registered before the dialog is shown and is bound to the view's
        // lifecycle, so it is dropped when the view is destroyed. A result Bundle without a
        // RESULT_COLOR string fails AddColorAction's non-null check.
        childFragmentManager.setFragmentResultListener(ColorPickerDialog.REQUEST_KEY, viewLifecycleOwner, (key, result) -> addColorAction.invoke(result.getString(ColorPickerDialog.RESULT_COLOR)));
        new ColorPickerDialog().show(childFragmentManager, null);
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_COLOR_PICKER_LAUNCH", bundle, false);
    }

    @Override
    public final void onPhotoPickerClick() {
        EditBackgroundFragment fragment = this.fragment;
        androidx.fragment.app.r_2 launcher = fragment.galleryLauncher;
        Intent intent = new Intent(fragment.c0(), ImagePickerActivity.class);
        // The picker reads its service under EXTRA_TYPE.
        intent.putExtra(ImagePickerActivity.EXTRA_TYPE, "remove_background");
        intent.putExtra("FEATURE", "remove_background");
        intent.putExtra("SHOULD_SEND_RESULT", true);
        launcher.b(intent);
        Bundle bundle = new Bundle();
        jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_UPLOAD_CLICK_UPLOAD", bundle, false);
    }

    @Override
    public final void onColorSelected(BackgroundType.ColorType colorInfo, String itemId) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        // The item id is passed to the view model unchanged and is then reused as the 'color_id'
        // value of the Bundle in the next step.
        this.fragment.getViewModel().selectBackground(colorInfo, itemId);
        Bundle params = w0_2.a(new kotlin.Pair<>("color_id", itemId));
        jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_COLOR_SELECT", params, false);
    }

    @Override
    public final void onPhotoSelected(BackgroundType.PhotoType photoInfo, String imageLink) {
        int requestCode = EditBackgroundFragment.REQUEST_CODE;
        // imageLink goes to selectBackground the same way the color id does, and is then sent
        // under the key 'image_link'.
        this.fragment.getViewModel().selectBackground(photoInfo, imageLink);
        Bundle params = w0_2.a(new kotlin.Pair<>("image_link", imageLink));
        jc.a_2.a().a.b(null, "REMOVEBG_EDITBG_IMAGE_CLICK_IMAGE", params, false);
    }
}
