// Stand-in for media3's AnalyticsListener (R8 name); only the members app/callbacks calls; the published library never calls it here.
package p1;

public interface b_2 {
}
