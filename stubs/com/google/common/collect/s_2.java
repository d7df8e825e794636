// Stand-in for Guava's internal ImmutableList statics (R8 name com.google.common.collect.s_2):
// its builder and empty iterator; only the members app/callbacks2 calls.
package com.google.common.collect;

import java.util.ArrayList;
import java.util.List;

public final class s_2 {
    // EMPTY_ITR
    public static final b_2 d = new b_2();

    private s_2() {
    }

    // Builder
    public static final class a_2<E> {
        private final List<E> items = new ArrayList<>();

        // add
        public a_2<E> c(E item) {
            items.add(item);
            return this;
        }

        // build
        public g0_2<E> e() {
            return new g0_2<>(items);
        }
    }

    // The list iterator of an empty list.
    public static final class b_2 {
    }
}
