// Stand-in for firebase-installations' FirebaseInstallationsApi (R8 name); only the members app/callbacks calls; the published library never calls it here.
package zd;

import com.google.android.gms.tasks.Task;

public interface f_2 {

    Task<String> getId();

    /** getToken(false) */
    Task a();
}
