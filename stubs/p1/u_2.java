// Stand-in for firebase-inappmessaging's internal task-to-Maybe source (R8 name); only the members app/callbacks calls; the published library never calls it here.
package p1;

public final class u_2 {

    public u_2(com.google.android.gms.tasks.Task task, java.util.concurrent.Executor executor) {
    }
}
