package app.di.modules;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import okhttp3.Call;
import okhttp3.EventListener;
import timber.log.Timber;

/**
 * Logs how long each backend call took, and why it failed when it did.
 */
public final class HttpEventListener extends EventListener {
    // One listener serves every call of the client, so start times are kept per call
    private final Map<Call, Long> startNanos = new ConcurrentHashMap<>();

    @Override
    public void callStart(Call call) {
        startNanos.put(call, System.nanoTime());
    }

    @Override
    public void callEnd(Call call) {
        Timber.tag("Http").d("%s %s took %d ms", call.request().method(), call.request().url().encodedPath(), elapsedMillis(call));
    }

    @Override
    public void callFailed(Call call, IOException ioe) {
        Timber.tag("Http").w(ioe, "%s %s failed after %d ms", call.request().method(), call.request().url().encodedPath(), elapsedMillis(call));
    }

    private long elapsedMillis(Call call) {
        Long start = startNanos.remove(call);
        return start == null ? 0 : (System.nanoTime() - start) / 1000000;
    }
}
