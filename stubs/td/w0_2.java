// Stand-in for firebase-inappmessaging's internal campaign impression entry (R8 name td.w0_2); only
// the members app/callbacks2 calls; the published library never calls it here.
package td;

public final class w0_2 {
}
