// Pass-through under the decompiled name jobs.JobFactory : hands on to kotlinx.coroutines.JobKt.
package jobs;

import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.JobKt;

public final class JobFactory {

    private JobFactory() {
    }

    // Job() with no parent
    public static CompletableJob newJob() {
        return JobKt.Job(null);
    }
}
