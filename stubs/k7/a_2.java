// Stand-in for the Facebook SDK's internal tensor (MTensor) (R8 name); only the members app/callbacks calls; the published library never calls it here.
package k7;

public final class a_2 {

    /** the data */
    public float[] c;

    public a_2(int[] shape) {
        int size = 1;
        for (int dim : shape) {
            size *= dim;
        }
        this.c = new float[size];
    }
}
