// Stand-in for Moloco's event-record block: a suspend block that finishes at once.
package com.moloco.sdk.acm;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public class a implements Function1<Continuation, Object> {
    public a(ads_mobile_sdk.rf0 source, Object record, Continuation continuation, int kind) {
    }

    @Override
    public Object invoke(Continuation continuation) {
        return Unit.INSTANCE;
    }
}
