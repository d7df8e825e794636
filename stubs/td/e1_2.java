// Stand-in for firebase-inappmessaging's internal TestDeviceHelper (R8 name); only the members app/callbacks calls; the published library never calls it here.
package td;

public final class e1_2 {

    /** is a test device */
    public boolean b;
    /** is a fresh install */
    public boolean c;
}
