// Stand-in under the decompiled name viewcompat.ViewAnimation for androidx.core's
// ViewPropertyAnimatorCompat; only the type HomePermissionListener names.
package viewcompat;

public final class ViewAnimation {

    private ViewAnimation() {
    }
}
