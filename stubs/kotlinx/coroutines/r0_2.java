// Stand-in under the R8 name kotlinx.coroutines.r0_2 : hands on to kotlinx.coroutines.Dispatchers.
package kotlinx.coroutines;

public final class r0_2 {

    // Dispatchers.Default
    public static final CoroutineDispatcher a = Dispatchers.getDefault();

    // Dispatchers.IO
    public static final CoroutineDispatcher b = Dispatchers.getIO();

    private r0_2() {
    }
}
