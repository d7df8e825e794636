/*
 * Text view that shows one size option as a centered, bold, small label on a rounded gray selector
 * background with 16 dp of horizontal padding. It holds the ratio item, the selected flag and a
 * click listener in public fields set through its setters. The setters only store values and
 * change neither the view's text nor its listeners.
 */
package ixvelio.app.remove.screen.profilephoto;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import ixvelio.app.remove.R;
import ixvelio.app.remove.data.ProfilePhotoConfig;
import kotlin.jvm.internal.Intrinsics;

import util.Dimens;

public final class RatioItemView extends AppCompatTextView {
    /**
     * Unset until setItem is called; getItem throws rather than returning null.
     */
    public ProfilePhotoConfig.ProfilePhotoRatio item;
    public boolean itemSelected;
    public View.OnClickListener clickListener;
    
    public RatioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundResource(R.drawable.bg_selector_rounded_gray);
        setPadding(Dimens.dpToPx(16.0F), 0, Dimens.dpToPx(16.0F), 0);
        setTextAppearance(R.style.text_bold_very_small);
        // Clickable and focusable, so the view takes touches and focus.
        setClickable(true);
        setFocusable(true);
        setGravity(Gravity.CENTER);
    }
    
    public final View.OnClickListener getClickListener() {
        return clickListener;
    }
    
    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }
    
    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }
    
    public final ProfilePhotoConfig.ProfilePhotoRatio getItem() {
        ProfilePhotoConfig.ProfilePhotoRatio item = this.item;
        // Reading the item before setItem has run throws UninitializedPropertyAccessException
        // naming item.
        if (item == null) {
            Intrinsics.throwUninitializedPropertyAccessException("item");
            throw null;
        }
        return item;
    }
    
    public final void setItem(ProfilePhotoConfig.ProfilePhotoRatio item) {
        this.item = item;
    }
}
