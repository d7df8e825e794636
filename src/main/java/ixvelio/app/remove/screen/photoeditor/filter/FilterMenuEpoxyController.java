/*
 * Turns the current filter items into Epoxy models for one row of tiles: a none tile for the item
 * FilterDefaults treats as none, and a thumbnail tile for every other item. Each setter that
 * changes what is shown requests a rebuild. buildModels reads items, selectedItem and thumbnails
 * together when it runs, so the setters can be called in any order. Taps land in the two static
 * click methods, and both hand the item to callbacks.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import android.net.Uri;
import android.view.View;

import com.airbnb.epoxy.p;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.callbacks2.FilterClickCallback;
import app.callbacks2.MultiActionCallback;
import editor.FilterDefaults;

/**
 * Filter tiles of one tab: the "no filter" tile, then one tile per filter with its thumbnail.
 */
// Extends the models' controller type, so the filter models add themselves with their checks.
public final class FilterMenuEpoxyController extends p {
    /**
     * Starts empty so that buildModels works before setItems is called.
     */
    private List<FilterItem> items = Collections.emptyList();
    /**
     * Compared through equals, which matches by key, so a different instance with the same key
     * still shows as selected.
     */
    private FilterItem selectedItem;
    /**
     * A key with no entry yields a null uri, so a tile is built even before its thumbnail has been
     * written.
     */
    private Map<String, Uri> thumbnails = Collections.emptyMap();
    private Callbacks callbacks;

    public interface Callbacks {
        void onFilterItemClick(FilterItem item);
    }

    public final void setItems(List<FilterItem> items) {
        this.items = items;
        requestModelBuild();
    }

    public final void setSelectedItem(FilterItem selectedItem) {
        this.selectedItem = selectedItem;
        requestModelBuild();
    }

    public final void setThumbnails(Map<String, Uri> thumbnails) {
        this.thumbnails = thumbnails;
        requestModelBuild();
    }

    /**
     * No rebuild is needed here, because the click methods read callbacks at tap time, so a later
     * assignment also covers existing tiles.
     */
    public final void setCallbacks(Callbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    protected void buildModels() {
        for (FilterItem item : items) {
            if (FilterDefaults.isNone(item)) {
                FilterNoneItemViewModel model = new FilterNoneItemViewModel();
                // Keys serve as model ids, so two items with the same key in one tab would share
                // an id.
                model.id(item.key);
                // MultiActionCallback's default branch calls onNoneItemClick.
                model.clickListener(new MultiActionCallback(this, 0, item));
                add(model);
            } else {
                boolean selected = item.equals(selectedItem);
                FilterItemViewModel model = new FilterItemViewModel();
                model.id(item.key);
                model.item(item);
                model.uri(thumbnails.get(item.key));
                model.itemSelected(selected);
                // The settings control appears only on the selected tile, and only when its filter
                // has an adjuster.
                model.shouldShowSetting(selected && item.state != null);
                model.clickListener(new FilterClickCallback(this, 0, item));
                add(model);
            }
        }
    }

    // Called by the filter tiles' click listeners (FilterClickCallback, MultiActionCallback).
    public static void onFilterItemClick(FilterMenuEpoxyController controller, FilterItem item, FilterItemViewModel model,
                                         FilterItemView view, View clickedView, int position) {
        // Both click paths end in the same callback, so the receiver can tell the none tile apart
        // only by the item it gets.
        if (controller.callbacks != null) {
            controller.callbacks.onFilterItemClick(item);
        }
    }

    public static void onNoneItemClick(FilterMenuEpoxyController controller, FilterItem item, FilterNoneItemViewModel model,
                                       FilterNoneItemView view, View clickedView, int position) {
        if (controller.callbacks != null) {
            controller.callbacks.onFilterItemClick(item);
        }
    }
}
