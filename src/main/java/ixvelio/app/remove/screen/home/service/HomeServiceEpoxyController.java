/*
 * Builds the home list's Epoxy models from three inputs: the section list, the tap callback and an
 * optional banner layout. Each setter stores its value and requests a rebuild. buildModels emits
 * the banner first when one is set, then for each section a full-width title followed by one card
 * per item. Stable ids come from section and item ids where present, and from positions otherwise.
 * Each card's click listener is a ClickDispatcher built with this controller and the item;
 * onUseCaseClick is the static entry that passes an item to the stored callback.
 */
package ixvelio.app.remove.screen.home.service;

import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.bumptech.glide.Glide;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

import java.util.ArrayList;
import java.util.List;

import app.remove.editor.ClickDispatcher;
import ixvelio.app.remove.R;
import ixvelio.app.remove.screen.home.service.model.HomeServiceItem;
import ixvelio.app.remove.screen.home.service.model.HomeServiceUseCaseItem;
import kotlin.jvm.functions.Function1;

/**
 * Home use-case list: the banner ad on top while one is loaded, then each section's title and
 * its cards, gridCol of them to a row. A card tap goes to the callback.
 */
public final class HomeServiceEpoxyController extends EpoxyController {
    /**
     * Starts empty, so a build before setItems yields only the banner, if there is one.
     */
    private List<HomeServiceItem> items = new ArrayList<>();
    private Function1<? super HomeServiceUseCaseItem, ?> callback;
    private IronSourceBannerLayout adView;

    public void setItems(List<HomeServiceItem> items) {
        this.items = items;
        requestModelBuild();
    }

    public void setCallback(Function1<? super HomeServiceUseCaseItem, ?> callback) {
        this.callback = callback;
        requestModelBuild();
    }

    /** The loaded banner, or null once it is destroyed. */
    public void setAdView(IronSourceBannerLayout adView) {
        // Passing null leaves the banner model out of the next build.
        this.adView = adView;
        requestModelBuild();
    }

    /** A card tap: hands the card to the screen's callback. */
    public static void onUseCaseClick(HomeServiceEpoxyController controller, HomeServiceUseCaseItem item, View view) {
        // While no callback is set, the tap is ignored.
        if (controller.callback != null) {
            controller.callback.invoke(item);
        }
    }

    @Override
    protected void buildModels() {
        if (adView != null) {
            new BannerModel(adView).id("home_banner").addTo(this);
        }
        int sectionIndex = 0;
        for (HomeServiceItem section : items) {
            // A section with an id keeps its Epoxy id when sections are reordered; one without an
            // id is keyed by its position among all sections, so the third section gets "at:2".
            // The prefixes keep an id of "2" apart from position 2.
            String sectionKey = section.getId() != null ? "id:" + section.getId() : "at:" + sectionIndex;
            sectionIndex++;
            new SectionModel(section).id("home_section", sectionKey).addTo(this);
            int itemIndex = 0;
            for (HomeServiceUseCaseItem item : section.getItems()) {
                // Item keys restart at 0 in each section and are combined with the section key, so
                // "at:0" in two sections still gives two distinct ids.
                String itemKey = item.getId() != null ? "id:" + item.getId() : "at:" + itemIndex;
                itemIndex++;
                new UseCaseModel(this, item).id("home_use_case", sectionKey, itemKey).addTo(this);
            }
        }
    }

    /** The banner slot. */
    static final class BannerModel extends EpoxyModel<View> {
        final IronSourceBannerLayout banner;

        BannerModel(IronSourceBannerLayout banner) {
            this.banner = banner;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.home_banner_item_view;
        }

        @Override
        public void bind(View view) {
            FrameLayout container = (FrameLayout) view;
            // A recycled container may still hold a view, so it is emptied first and ends up with
            // exactly one child, the banner.
            container.removeAllViews();
            // A view can have only one parent, and addView throws for a child that still has one,
            // so the banner is first detached from any earlier container.
            if (banner.getParent() instanceof ViewGroup) {
                ((ViewGroup) banner.getParent()).removeView(banner);
            }
            container.addView(banner);
        }

        @Override
        public void unbind(View view) {
            ((FrameLayout) view).removeAllViews();
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            // The banner spans every column, filling its own row; section titles do the same
            // below.
            return totalSpanCount;
        }
    }

    /** A section title. */
    static final class SectionModel extends EpoxyModel<View> {
        final HomeServiceItem section;

        SectionModel(HomeServiceItem section) {
            this.section = section;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.home_use_case_section_view;
        }

        @Override
        public void bind(View view) {
            ((TextView) view).setText(section.getTitle());
        }

        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            return totalSpanCount;
        }
    }

    /** A use-case card: its picture (the gif where one is given) at the section's ratio, the pro icon where set. */
    static final class UseCaseModel extends EpoxyModel<View> {
        final HomeServiceEpoxyController controller;
        final HomeServiceUseCaseItem item;

        UseCaseModel(HomeServiceEpoxyController controller, HomeServiceUseCaseItem item) {
            this.controller = controller;
            this.item = item;
        }

        @Override
        protected int getDefaultLayout() {
            return R.layout.home_use_case_item_view;
        }

        @Override
        public void bind(View view) {
            TextView title = view.findViewById(R.id.tvUseCaseTitle);
            title.setText(item.getTitle());
            title.setVisibility(item.getShowTitle() ? View.VISIBLE : View.GONE);
            ImageView image = view.findViewById(R.id.ivUseCase);
            // ratio is width:height, as ConstraintLayout reads it; without one the card stays square
            ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) image.getLayoutParams();
            // For example, "16:9" makes the image 9/16 as tall as it is wide.
            params.dimensionRatio = item.getRatio() != null ? item.getRatio() : "1:1";
            image.setLayoutParams(params);
            // An empty gif URL selects the still image; any other value loads the gif as an
            // animation.
            if (!item.getGifUrl().isEmpty()) {
                Glide.with(image).asGif().load(Uri.parse(item.getGifUrl())).centerCrop().into(image);
            } else {
                Glide.with(image).load(Uri.parse(item.getImageUrl())).centerCrop().into(image);
            }
            view.findViewById(R.id.tvUseCasePro).setVisibility(item.isProIcon() ? View.VISIBLE : View.GONE);
            view.setOnClickListener(new ClickDispatcher(controller, 1, item));
        }

        @Override
        public void unbind(View view) {
            // Clearing the Glide request keeps a slow load from landing in a view recycled for a
            // different card.
            Glide.with(view).clear((View) view.findViewById(R.id.ivUseCase));
            view.setOnClickListener(null);
        }

        /** gridCol cards to a row; a section without a readable gridCol has one. */
        @Override
        public int getSpanSize(int totalSpanCount, int position, int itemCount) {
            // With a total of 18 spans, gridCol "3" gives 6 spans each (three cards a row) and "4"
            // gives 4 (18/4 rounded down), leaving 2 spans spare. "0", "-1" or "abc" give the full
            // 18, one card a row. "40" divides to 0 and is raised to 1.
            Integer columns = kotlin.text.StringsKt.toIntOrNull(item.getGridCol());
            return columns != null && columns > 0 ? Math.max(1, totalSpanCount / columns) : totalSpanCount;
        }
    }
}
