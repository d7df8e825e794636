// Stand-in for Guava's ImmutableList as the R8 build holds it (com.google.common.collect.g0_2):
// hands on to Guava's own; only the members app/callbacks2 calls.
package com.google.common.collect;

import java.util.AbstractList;
import java.util.List;

public final class g0_2<E> extends AbstractList<E> {
    private final List<E> items;

    g0_2(List<E> items) {
        this.items = ImmutableList.copyOf(items);
    }

    @Override
    public E get(int index) {
        return items.get(index);
    }

    @Override
    public int size() {
        return items.size();
    }
}
