/*
 * Header row of the picker list: the model's three public fields are copied into the row's views
 * on each bind, and the holder looks those views up once, when it is created.
 */
package pickermodels;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyHolder;

import ixvelio.app.remove.R;

/**
 * Section title of the picker list, with an optional icon (-1 for none) and a count text.
 */
public abstract class SectionHeaderEpoxyModel extends PickerEpoxyModel<SectionHeaderEpoxyModel.Holder> {
    public String title;
    public int iconRes = -1;
    public String countText;

    @Override
    protected int getDefaultLayout() {
        return R.layout.picker_item_section_header;
    }

    @Override
    public void bind(Holder holder) {
        holder.tvTitle.setText(title);
        // Rows are recycled, so the no-icon branch must hide the icon again; otherwise a header
        // without an icon would show the one left by the row it reused. GONE also frees the icon's
        // space.
        if (iconRes != -1) {
            holder.ivIcon.setImageResource(iconRes);
            holder.ivIcon.setVisibility(View.VISIBLE);
        } else {
            holder.ivIcon.setVisibility(View.GONE);
        }
        holder.tvCount.setText(countText);
    }

    public static final class Holder extends EpoxyHolder {
        public View itemView;
        public ImageView ivIcon;
        public TextView tvTitle;
        public TextView tvCount;

        @Override
        protected void bindView(View itemView) {
            this.itemView = itemView;
            this.ivIcon = itemView.findViewById(R.id.ivIcon);
            this.tvTitle = itemView.findViewById(R.id.tvTitle);
            this.tvCount = itemView.findViewById(R.id.tvCount);
        }
    }
}
