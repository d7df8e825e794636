/*
 * Four roles share one target and payload. apply looks up an item in a store and wraps it in a
 * chain of ch steps. onClick logs a restyle style choice and selects it on the activity's view
 * model. invoke dispatches listener-set events by kind. n records each count from a map through
 * the uploader. Only invoke reads kind, and each role casts target and payload to its own types.
 */
package app.callbacks2;

import android.os.Bundle;
import android.view.View;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.OnModelClickListener;
import com.google.android.gms.internal.ads.ua_2;

import java.util.List;
import java.util.Map;
import java.util.Set;

import app.callbacks2.b_2;
import ixvelio.app.remove.screen.restyle.RestyleViewModel;
import ixvelio.app.remove.screen.restyle.SelectStyleJob;
import ixvelio.app.remove.data.Effect;
import ixvelio.app.remove.screen.restyle.RestyleActivity;

import td.w0_2;
import td.x0_2;
import td.z0_2;

public final class StyleClickCallback implements l1.m_2.a_2,
        com.applovin.exoplayer2.l.p.a_2,
        i9.b_2.a_2,
        ug.c_2,
        OnModelClickListener {

    public final int kind;
    public final Object target;
    public final Object payload;

    public StyleClickCallback(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final Object apply(Object arg) {
        z0_2 viewModel = (z0_2) target;
        xd.m_2 catalogInfo = (xd.m_2) payload;
        x0_2 store = (x0_2) arg;
        viewModel.getClass();
        // A null lookup throws NullPointerException with "The item is null" before any step of the
        // chain is built.
        w0_2 mediaCandidate = store.J(catalogInfo.b(), viewModel.b());
        if (mediaCandidate == null) {
            throw new NullPointerException("The item is null");
        }
        ch.j_2 candidateSource = new ch.j_2(mediaCandidate);
        p1.z candidateStep = new p1.z(viewModel, 2, catalogInfo);
        // The chain is built inside out: the found item goes through candidateStep, is paired with
        // a source of viewModel.b(), passes through mapStep over the store and catalog entry, and
        // ends with lastStep; the outermost h_2 is returned.
        ch.e_2 checked = new ch.e_2(candidateSource, candidateStep);
        w0_2 defaultItem = viewModel.b();
        ch.j_2 defaultSource = new ch.j_2(defaultItem);
        ch.n combined = new ch.n(checked, defaultSource);
        com.applovin.exoplayer2.a.d_2 mapStep = new com.applovin.exoplayer2.a.d_2(store, 3, catalogInfo);
        ch.k_2 mapped = new ch.k_2(combined, mapStep);
        o1.u_2 lastStep = new o1.u_2(viewModel, 3);

        return new ch.h_2(mapped, lastStep);
    }

    @Override
    public final void onClick(EpoxyModel model, Object view, View clicked, int index) {
        List currentList = (List) target;
        RestyleActivity activity = (RestyleActivity) payload;
        // The index is applied to distinct(currentList), not to currentList, so it has to match
        // the list with duplicates removed; for [A, A, B], index 1 selects B. A null style id
        // becomes "".
        String styleId = ((Effect) kotlin.collections.CollectionsKt.distinct(currentList).get(index)).getStyleId();
        if (styleId == null) {
            styleId = "";
        }
        Bundle bundle = new Bundle();
        bundle.putAll(androidx.lifecycle.w0_2.a(new kotlin.Pair<>("style_id", styleId)));
        jc.a_2.a().a.b(null, "EDITOR_RESTYLE_CLICK_STYLE", bundle, false);
        RestyleViewModel viewModel = activity.getViewModel();
        // distinct is computed again, so the selected id matches the logged one only while
        // currentList is unchanged between the two reads.
        String selectedStyleId = ((Effect) kotlin.collections.CollectionsKt.distinct(currentList).get(index)).getStyleId();
        if (selectedStyleId == null) {
            selectedStyleId = "";
        }
        viewModel.getClass();
        viewModel.selectStyle(selectedStyleId);
    }

    @Override
    public final void invoke(Object listener) {
        int kind = this.kind;
        Object payload = this.payload;
        Object target = this.target;
        // Kinds 0 and 1 only cast the listener; any other kind takes payload as a String and
        // passes it with target and the listener to the static E.
        switch (kind) {
            case 0:
                ((b_2) listener).getClass();
                break;
            case 1:
                ((b_2) listener).getClass();
                break;
            default:
                com.applovin.exoplayer2.a.b_2.a_2 eventTime = (com.applovin.exoplayer2.a.b_2.a_2) target;
                String errorMessage = (String) payload;
                com.applovin.exoplayer2.a.a_2.E(eventTime, errorMessage, (com.applovin.exoplayer2.a.b_2) listener);
                break;
        }
    }

    @Override
    public final Object n() {
        g9.k_2 uploader = (g9.k_2) target;
        Map counts = (Map) payload;
        uploader.getClass();
        // Each Integer value is widened to long and recorded with INVALID_PAYLOD under its key; an
        // empty map records nothing, and a null value throws on unboxing.
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            long intValue = ((Integer) entry.getValue()).intValue();
            uploader.i.b(intValue, d9.c_2.a_2.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }
}
