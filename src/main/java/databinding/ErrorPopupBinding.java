/*
 * Inflates or wraps the error_popup layout and exposes its root, image, title, content text and
 * settings row as final fields. Both inflate overloads end in bind. bind looks up the four child
 * views one by one and throws a NullPointerException naming the first one it cannot find. On
 * success, the root is cast to ConstraintLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ixvelio.app.remove.R;

/** View binding for layout error_popup.xml, written in the shape of the generated code. */
public final class ErrorPopupBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final ImageView imgMain;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final LinearLayout vGoSetting;

    public ErrorPopupBinding(@NonNull ConstraintLayout root, @NonNull ImageView imgMain, @NonNull TextView tvContent, @NonNull TextView tvTitle, @NonNull LinearLayout vGoSetting) {
        this.root = root;
        this.imgMain = imgMain;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
        this.vGoSetting = vGoSetting;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent, the layout_ attributes on the popup's root are not turned into layout
        // params; callers that need them must use the three-argument form.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ErrorPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.error_popup, parent, false);
        // attachToParent true with a null parent would throw at addView, so a parent must be
        // passed whenever attaching.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ErrorPopupBinding bind(@NonNull View rootView) {
        int id = 0;
        // Each failed lookup breaks out of this block with id still set to the missing view, so
        // the code after it can report that resource name. A complete set returns from inside the
        // block.
        missingId: {
            id = R.id.imgMain;
            ImageView imgMain = ViewBindings.findChildViewById(rootView, id);
            if (imgMain == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.vGoSetting;
            LinearLayout vGoSetting = ViewBindings.findChildViewById(rootView, id);
            if (vGoSetting == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's top element is a ConstraintLayout.
            return new ErrorPopupBinding((ConstraintLayout) rootView, imgMain, tvContent, tvTitle, vGoSetting);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
