/*
 * One object serves two callback roles. As an Epoxy click listener, it forwards a filter item
 * click to FilterMenuEpoxyController.onFilterItemClick. As a listener-set event, it dispatches on
 * kind. Each role casts target and payload to its own types, so an instance works only for the
 * role it was built for and throws ClassCastException in the other.
 */
package app.callbacks2;

import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;

import app.callbacks2.b_2;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItem;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemView;
import ixvelio.app.remove.screen.photoeditor.filter.FilterItemViewModel;
import ixvelio.app.remove.screen.photoeditor.filter.FilterMenuEpoxyController;

public final class FilterClickCallback implements l1.m_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        OnModelClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public FilterClickCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View clicked, int index) {
        // The click path ignores kind; target has to be the controller and payload the FilterItem
        // this listener was bound to.
        FilterMenuEpoxyController controller = (FilterMenuEpoxyController) target;
        FilterItem filterItem = (FilterItem) payload;
        FilterItemViewModel filterItemViewModel = (FilterItemViewModel) model;
        FilterItemView filterItemView = (FilterItemView) view;
        FilterMenuEpoxyController.onFilterItemClick(controller, filterItem, filterItemViewModel, filterItemView, clicked, index);
    }

    @Override
    public final void invoke(Object listener) {
        // Kinds 0 and 1 only cast the listener; any other kind takes target as the event time and
        // payload as a String and passes both, with the listener, to the static c.
        switch (kind) {
            case 0:
                ((b_2) listener).getClass();
                break;
            case 1:
                ((b_2) listener).getClass();
                break;
            default:
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                String text = (String) payload;
                com.applovin.exoplayer2.a.a_2.c(eventTime, text, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }
}
