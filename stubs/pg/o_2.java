// Stand-in for RxJava's internal Scheduler (R8 name); only the members app/callbacks calls; the published library never calls it here.
package pg;

public abstract class o_2 {
}
