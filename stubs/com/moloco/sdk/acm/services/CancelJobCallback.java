// Stand-in for the ad renderer's close callback: cancels the slot's job.
package com.moloco.sdk.acm.services;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import unnamed.JobSlot;

public class CancelJobCallback implements Function0<Unit> {
    private final JobSlot slot;

    public CancelJobCallback(JobSlot slot, int kind) {
        this.slot = slot;
    }

    @Override
    public Unit invoke() {
        if (slot.job != null) {
            slot.job.cancel(null);
        }
        return Unit.INSTANCE;
    }
}
