// Stand-in for firebase-inappmessaging's InAppMessage (R8 name xd.h_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package xd;

public class h_2 {
}
