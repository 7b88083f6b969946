/*
 * Mutable slot holding one coroutine Job, null until assigned.
 */
package unnamed;

import kotlinx.coroutines.Job;

public final class JobSlot {
    public Job job;

    public JobSlot(int unused) {
    }
}
