// Stand-in under the R8 name o6.i_2: Glide's LifecycleListener (onStart, onStop, onDestroy).
package o6;

import com.bumptech.glide.manager.LifecycleListener;

public interface i_2 extends LifecycleListener {
}
