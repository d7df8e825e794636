package app.epoxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.airbnb.epoxy.WrappedEpoxyModelClickListener;

import model.HomeServiceModel;
import ixvelio.app.remove.R;

/**
 * Epoxy model of one service tile, in the shape Epoxy generates: the service it shows, its layout
 * type (1 = icon above the name, 2 = icon beside the name, for wide cells) and its click listener.
 */
public class ServiceViewModel_ extends EpoxyModel<View> {
    public HomeServiceModel service;
    public int type = 1;
    public View.OnClickListener clickListener;

    public ServiceViewModel_ service(HomeServiceModel service) {
        onMutation();
        this.service = service;
        return this;
    }

    public HomeServiceModel getService() {
        return service;
    }

    public ServiceViewModel_ type(int type) {
        onMutation();
        this.type = type;
        return this;
    }

    public ServiceViewModel_ clickListener(OnModelClickListener<ServiceViewModel_, View> listener) {
        onMutation();
        this.clickListener = listener == null ? null : new WrappedEpoxyModelClickListener<>(listener);
        return this;
    }

    /** Span size of the cell in the grid; when null the model's default applies. */
    public EpoxyModel.SpanSizeOverrideCallback h;

    /** id(key, id), under the name the home screen calls it. */
    public ServiceViewModel_ n(CharSequence key, CharSequence id) {
        id(key, id);
        return this;
    }

    /** onMutation, under the name the home screen calls it. */
    public void q() {
        onMutation();
    }

    /** addWithDebugValidation, under the name the home screen calls it. */
    public void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return h != null ? h.getSpanSize(totalSpanCount, position, itemCount) : super.getSpanSize(totalSpanCount, position, itemCount);
    }

    @Override
    protected int getDefaultLayout() {
        return R.layout.item_service_view;
    }

    @Override
    public void bind(View view) {
        TextView name = view.findViewById(R.id.tvServiceName);
        ImageView icon = view.findViewById(R.id.ivServiceIcon);
        if (this.service != null) {
            name.setText(this.service.getTitleRes());
            icon.setImageResource(this.service.getIconRes());
        } else {
            name.setText("");
        }
        ((LinearLayout) view).setOrientation(this.type == 2 ? LinearLayout.HORIZONTAL : LinearLayout.VERTICAL);
        view.setOnClickListener(this.clickListener);
    }

    @Override
    public void unbind(View view) {
        view.setOnClickListener(null);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof ServiceViewModel_) || !super.equals(o)) {
            return false;
        }
        ServiceViewModel_ that = (ServiceViewModel_) o;
        return this.type == that.type
                && (this.service == null ? that.service == null : this.service.equals(that.service))
                && ((this.clickListener == null) == (that.clickListener == null));
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (this.service != null ? this.service.hashCode() : 0);
        result = 31 * result + this.type;
        result = 31 * result + (this.clickListener != null ? 1 : 0);
        return result;
    }
}
