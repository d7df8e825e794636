/*
 * A value type for one filter tab: an id string, a title string resource and the ordered list of
 * FilterItem entries shown under it. equals compares id, titleRes and filters in that order, and
 * hashCode mixes the same three fields. Two tabs with equal lists, the same id and the same title
 * therefore match as map or set keys.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import kotlin.collections.CollectionsKt;

import hashing.HashSteps;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class FilterTab {
    public final String id;
    public final int titleRes;
    public final List<FilterItem> filters;

    public FilterTab(List<FilterItem> filters, int titleRes, String id) {
        this.id = id;
        this.titleRes = titleRes;
        this.filters = filters;
        ArrayList order = new ArrayList(CollectionsKt.collectionSizeOrDefault(filters, 10));
        for (FilterItem filterItem : filters) {
            order.add(filterItem.key);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FilterTab)) {
            return false;
        }
        FilterTab tab = (FilterTab) obj;
        if (!Intrinsics.areEqual(this.id, tab.id)) {
            return false;
        }
        if (this.titleRes != tab.titleRes) {
            return false;
        }
        if (!Intrinsics.areEqual(this.filters, tab.filters)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // id must be non-null here because its hashCode is called directly, even though equals
        // accepts null ids through areEqual.
        int hash = HashSteps.step(this.titleRes, this.id.hashCode() * 31, 31);
        return this.filters.hashCode() + hash;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FilterTab(id=");
        sb.append(this.id);
        sb.append(", titleRes=");
        sb.append(this.titleRes);
        sb.append(", filters=");
        // Gives FilterTab(id=..., titleRes=..., filters=...), with the builder, the list and the
        // closing parenthesis handed to h_2.b.
        return androidx.datastore.preferences.protobuf.h_2.b(sb, this.filters, ')');
    }
}
