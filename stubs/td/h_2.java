// Stand-in for firebase-inappmessaging's internal cache-read error consumer (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class h_2 {

    public h_2(i_2 cacheClient) {
    }
}
