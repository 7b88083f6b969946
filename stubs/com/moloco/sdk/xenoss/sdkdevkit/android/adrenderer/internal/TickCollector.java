// Stand-in for the ad renderer's tick collector: takes each value and does nothing.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.flow.FlowCollector;
import unnamed.IntervalConfig;
import unnamed.JobSlot;

public class TickCollector implements FlowCollector<Object> {
    public TickCollector(IntervalConfig repeat, JobSlot slot, ProducerScope<Object> scope, IntervalConfig initial) {
    }

    @Override
    public Object emit(Object value, Continuation<? super Unit> cont) {
        return Unit.INSTANCE;
    }
}
