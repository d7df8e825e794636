// Stand-in for the Facebook SDK's internal model-manager task (ModelManager.TaskHandler) (R8 name); only the members app/callbacks calls; the published library never calls it here.
package k7;

public final class e_2 {

    private e_2() {
    }

    public static final class b_2 {
        /** use case */
        public String a;
        /** rule URL */
        public String c;
        /** version */
        public int d;
    }
}
