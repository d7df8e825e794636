// Stand-in under the R8 name androidx.navigation.y_2 : hands on to kotlin.ResultKt and to
// com.google.firebase.remoteconfig.FirebaseRemoteConfig.
package androidx.navigation;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import kotlin.ResultKt;

public final class y_2 {

    // Set once the share-app prompt has been offered in this process (BaseActivity), so it is
    // offered at most once per session; HomeActivity.onDestroy sets it as well.
    public static boolean l;

    private y_2() {
    }

    // FirebaseRemoteConfig.getInstance()
    public static FirebaseRemoteConfig f() {
        return FirebaseRemoteConfig.getInstance();
    }

    // throwOnFailure
    public static void i(Object result) {
        ResultKt.throwOnFailure(result);
    }
}
