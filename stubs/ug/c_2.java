// Stand-in for RxJava's internal Function (R8 name); only the members app/callbacks calls; the published library never calls it here.
package ug;

public interface c_2 {
    Object apply(Object value) throws Exception;
}
