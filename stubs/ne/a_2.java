// Stand-in for firebase-inappmessaging's internal impressions-read error logger (R8 name); only the members app/callbacks calls; the published library never calls it here.
package ne;

public final class a_2 {
}
