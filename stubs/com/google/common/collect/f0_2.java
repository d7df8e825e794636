// Stand-in for Guava's Ordering (R8 name com.google.common.collect.f0_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package com.google.common.collect;

public class f0_2<T> {
}
