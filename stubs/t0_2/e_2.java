// Stand-in for a library listener interface that MultiCallback's R8-merged class implements; its method is one of those MultiCallback declares (R8 name); only the members app/callbacks calls; the published library never calls it here.
package t0_2;

public interface e_2 {
}
