// Stand-in for RxJava's internal Action (R8 name); only the members app/callbacks calls; the published library never calls it here.
package ug;

public interface a_2 {
    void run() throws Exception;
}
