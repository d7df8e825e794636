// Stand-in for ExoPlayer's (AppLovin copy) internal R8-merged lambda class v_2 (R8 name); only the
// case app/... builds: case 6, HomeActivity's image picker result. The published library never calls
// it here. It sits in src/ (not stubs/) because it names HomeActivity.
package com.applovin.exoplayer2.a;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import ixvelio.app.remove.screen.home.HomeActivity;

public final class v_2 implements ActivityResultCallback<Object> {
    public final Object a;
    public final int b;

    public v_2(Object target, int kind) {
        this.a = target;
        this.b = kind;
    }

    @Override
    public void onActivityResult(Object result) {
        if (b == 6) {
            ((HomeActivity) a).onImagePickerResult((ActivityResult) result);
            return;
        }
        throw new UnsupportedOperationException("stand-in");
    }
}
