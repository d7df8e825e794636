// Stand-in for firebase-inappmessaging's installation-id combiner (R8 name, merged into this package);
// only the members app/callbacks calls; the published library never calls it here.
package androidx.appcompat.widget;

public final class d_2 {
}
