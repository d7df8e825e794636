/*
 * A card that shows one filter choice: its title, a thumbnail loaded from a Uri, a selection
 * marker, an optional settings icon and a progress spinner. Callers set the item, uri, flags and
 * click listener through setters that only store values. Nothing reaches the child views until
 * updateViews runs, and that call needs the item already set and layout params already attached.
 * The constructor inflates the layout and fails at once if any required child is absent.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.google.android.gms.internal.ads.oi0;

import databinding.FilterItemViewBinding;

import kotlin.jvm.internal.Intrinsics;

import ixvelio.app.remove.R;

public final class FilterItemView extends CardView {
    public FilterItem item;
    public Uri uri;
    public boolean itemSelected;
    public boolean shouldShowSetting;
    public View.OnClickListener clickListener;
    public final FilterItemViewBinding binding;

    public FilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater.from(context).inflate(R.layout.editor_filter_item_view, this);
        // missingId is moved to each child's ID before that child is looked up, so when a lookup
        // returns null the exception names exactly that child; for example, a missing progress bar
        // gives a message with R.id.progress's resource name.
        int missingId = R.id.image_view;
        {
            ImageView img = (ImageView) oi0.d(R.id.image_view, this);
            if (img != null) {
                missingId = R.id.progress;
                ProgressBar progressBar = (ProgressBar) oi0.d(R.id.progress, this);
                if (progressBar != null) {
                    missingId = R.id.selected_view;
                    View selectedView = oi0.d(R.id.selected_view, this);
                    if (selectedView != null) {
                        missingId = R.id.setting;
                        ImageView settingIcon = (ImageView) oi0.d(R.id.setting, this);
                        if (settingIcon != null) {
                            missingId = R.id.title;
                            TextView title = (TextView) oi0.d(R.id.title, this);
                            if (title != null) {
                                // binding is assigned only on this path; every other path ends in
                                // the throw below, so a constructed view always has all five
                                // children.
                                binding = new FilterItemViewBinding(this, img, progressBar, selectedView, settingIcon, title);
                                setCardElevation(getResources().getDimensionPixelSize(R.dimen.elevation_banner));
                                setRadius(getResources().getDimensionPixelSize(R.dimen.radius_6dp));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    private ImageView getSnapPhotoFilterView() {
        return (ImageView) this.binding.imageView;
    }

    public final void updateViews() {
        // getLayoutParams must be non-null here, which holds once the view has a parent or was
        // given params when it was created; the fixed dimens replace any wrap-content size.
        ViewGroup.LayoutParams layoutParams = getLayoutParams();
        layoutParams.width = getResources().getDimensionPixelSize(R.dimen.editor_filter_option_width);
        layoutParams.height = getResources().getDimensionPixelSize(R.dimen.editor_filter_option_height);
        TextView selectedViewTitle = (TextView) binding.title;
        FilterItem filterItem = getItem();
        // getItem throws if setItem was never called, so the item must be set before the first
        // updateViews.
        String title = getContext().getString(filterItem.titleRes);
        selectedViewTitle.setText(title);
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL, so only the selected item's title is
        // bold.
        selectedViewTitle.setTypeface(null, this.itemSelected ? 1 : 0);
        getSnapPhotoFilterView().setImageURI(this.uri);
        selectedViewTitle.setSelected(this.itemSelected);
        binding.selectedView.setVisibility(this.itemSelected ? View.VISIBLE : View.GONE);
        binding.setting.setVisibility(this.shouldShowSetting ? View.VISIBLE : View.GONE);
        // the thumbnail is still being built while no uri is set
        binding.progress.setVisibility(this.uri == null ? View.VISIBLE : View.GONE);
        // The stored listener reaches the card only here, so a listener set through
        // setClickListener has no effect until the next updateViews.
        setOnClickListener(this.clickListener);
    }

    public final View.OnClickListener getClickListener() {
        return this.clickListener;
    }

    public final FilterItem getItem() {
        FilterItem filterItem = this.item;
        if (filterItem != null) {
            return filterItem;
        }
        // Acts like reading an unset lateinit property: it throws an exception naming item, so the
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("item");
        throw null;
    }

    public final boolean getShouldShowSetting() {
        return this.shouldShowSetting;
    }

    public final Uri getUri() {
        return this.uri;
    }

    public final void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Like the other setters, this only stores the value for the next updateViews.
     */
    public final void setItem(FilterItem filterItem) {
        this.item = filterItem;
    }

    public final void setItemSelected(boolean itemSelected) {
        this.itemSelected = itemSelected;
    }

    public final void setShouldShowSetting(boolean shouldShowSetting) {
        this.shouldShowSetting = shouldShowSetting;
    }

    public final void setUri(Uri uri) {
        this.uri = uri;
    }
}
