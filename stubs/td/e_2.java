// Stand-in for firebase-inappmessaging's internal cache-read callable (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class e_2 {

    public e_2(i_2 cacheClient) {
    }
}
