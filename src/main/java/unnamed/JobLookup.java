package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

public final class JobLookup {
    public static Job jobOf(CoroutineContext context) {
        return JobKt.getJob(context);
    }
}
