// Stand-in for firebase-messaging's internal direct executor (R8 name ee.h_2); only the members
// app/callbacks2 calls; the published library never calls it here.
package ee;

import java.util.concurrent.Executor;

public final class h_2 implements Executor {

    @Override
    public void execute(Runnable command) {
        command.run();
    }
}
