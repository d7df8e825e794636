package app.common;

import app.base.BaseActivity;
import ixvelio.app.remove.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * BaseActivity.showConfirmDialog for Java callers that leave the cancel label at its default.
 */
public final class DialogUtils {

    private DialogUtils() {
    }

    // defaults = Kotlin's default-argument mask; 4 (the cancel label) is the only one callers pass
    public static void showConfirmDialog(BaseActivity activity, String title, String message, String okText,
            Function0<Unit> confirmCallback, Function0<Unit> cancelCallback, int defaults) {
        activity.showConfirmDialog(title, message, activity.getString(R.string.common_cancel), okText,
                confirmCallback, cancelCallback);
    }
}
