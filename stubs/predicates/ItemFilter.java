// Stand-in for RxJava's Predicate (decompiled name); only the members app/callbacks calls; the published library never calls it here.
package predicates;

public interface ItemFilter {
    boolean test(Object value) throws Exception;
}
