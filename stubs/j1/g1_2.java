// Stand-in for media3's internal player implementation whose field e its listeners hear (R8 name); only the members app/callbacks calls; the published library never calls it here.
package j1;

public final class g1_2 {

    public Object e;
}
