// Stand-in under the R8 name kotlinx.coroutines.internal.m_2: MainDispatcherLoader; a = the main
// dispatcher (Dispatchers.Main, see kotlinx.coroutines.u1_2).
package kotlinx.coroutines.internal;

import kotlinx.coroutines.u1_2;

public final class m_2 {

    public static final u1_2 a = u1_2.main();

    private m_2() {
    }
}
