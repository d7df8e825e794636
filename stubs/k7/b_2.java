// Stand-in for the Facebook SDK's internal on-device model (MTML) (R8 name); only the members app/callbacks calls; the published library never calls it here.
package k7;

import java.util.HashMap;
import java.util.Map;

public final class b_2 {

    /** weight-name mapping */
    public static HashMap m = new HashMap();

    public b_2(Map weights) {
    }
}
