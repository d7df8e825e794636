// Stand-in for the Facebook SDK's internal rule-file callback of the on-device model manager (R8 name); only the members app/callbacks calls; the published library never calls it here.
package p1;

import java.io.File;

public final class c_2 implements j7.h_2.a_2 {

    public c_2(k7.e_2.b_2 slave, k7.b_2 model) {
    }

    @Override
    public void b(File file) {
        throw new UnsupportedOperationException("stand-in");
    }
}
