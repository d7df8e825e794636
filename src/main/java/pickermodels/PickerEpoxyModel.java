package pickermodels;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyModelWithHolder;

/**
 * Shared base of the picker's models, with the short names the picker controllers call: q() before
 * a field is set, m/n/o for the id, d() after the model was added, and h for a span override.
 */
public abstract class PickerEpoxyModel<H extends EpoxyHolder> extends EpoxyModelWithHolder<H> {
    /**
     * Span override set by the controller; without it the model takes one column.
     */
    public EpoxyModel.SpanSizeOverrideCallback h;

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return h != null ? h.getSpanSize(totalSpanCount, position, itemCount) : 1;
    }

    /**
     * Mutation check before a field is set directly.
     */
    public void q() {
        onMutation();
    }

    /**
     * Same as id(key).
     */
    public PickerEpoxyModel<H> m(CharSequence key) {
        id(key);
        return this;
    }

    /**
     * Same as id(key, otherKeys).
     */
    public PickerEpoxyModel<H> n(CharSequence key, CharSequence... otherKeys) {
        id(key, otherKeys);
        return this;
    }

    /**
     * Same as id(id).
     */
    public PickerEpoxyModel<H> o(long id) {
        id(id);
        return this;
    }

    /**
     * Debug validation after the controller added this model (addTo does both).
     */
    public void d(EpoxyController controller) {
        addWithDebugValidation(controller);
    }
}
