// Stand-in for rxjava's Action (R8 name ug.a_2, as firebase-inappmessaging uses it); only the
// members app/callbacks2 calls; the published library never calls it here.
package ug;

public interface a_2 {
    void run();
}
