// Stand-in for the fragment library's internal launcher class (R8 name androidx.fragment.app.r_2):
// the ActivityResultLauncher that Fragment.registerForActivityResult hands back; b = launch.
// It hands every call on to the real launcher it wraps.
package androidx.fragment.app;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContract;
import androidx.core.app.ActivityOptionsCompat;

public final class r_2<I> extends ActivityResultLauncher<I> {
    private final ActivityResultLauncher<I> launcher;

    public r_2(ActivityResultLauncher<I> launcher) {
        this.launcher = launcher;
    }

    // launch
    public void b(I input) {
        launcher.launch(input);
    }

    @Override
    public void launch(I input, ActivityOptionsCompat options) {
        launcher.launch(input, options);
    }

    @Override
    public void unregister() {
        launcher.unregister();
    }

    @Override
    public ActivityResultContract<I, ?> getContract() {
        return launcher.getContract();
    }
}
