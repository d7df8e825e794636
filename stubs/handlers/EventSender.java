// Stand-in for firebase-inappmessaging's internal metrics transport (decompiled name); only the
// members app/callbacks2 calls; the published library never calls it here.
package handlers;

public interface EventSender {

    void send(byte[] bytes);
}
