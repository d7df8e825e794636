// Stand-in for media3's Player (R8 name); only the members app/click calls; the published library
// never calls it here.
package media;

public interface p0_2 {
    // getTrackSelectionParameters
    a1_2 P();

    // setTrackSelectionParameters
    void l(a1_2 parameters);
}
