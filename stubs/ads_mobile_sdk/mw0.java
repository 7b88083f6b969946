// Stand-in for the ads SDK's compiled continuation of ResourceHelper.runWithTimeout.
package ads_mobile_sdk;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import unnamed.ResourceHelper;

public final class mw0 implements Continuation<Object> {
    private final ResourceHelper owner;
    private final Continuation<Object> completion;
    public Object a;
    public int c;

    public mw0(ResourceHelper owner, Continuation<Object> completion) {
        this.owner = owner;
        this.completion = completion;
    }

    @Override
    public CoroutineContext getContext() {
        // With no completion this stub gives an empty context, whereas Kotlin's ContinuationImpl
        // would throw a NullPointerException on its missing context.
        return completion != null ? completion.getContext() : EmptyCoroutineContext.INSTANCE;
    }

    @Override
    public void resumeWith(Object result) {
        a = result;
        c |= Integer.MIN_VALUE;
        Object value;
        try {
            value = owner.runWithTimeout(0L, null, this);
        } catch (Throwable t) {
            value = ResultKt.createFailure(t);
        }
        if (value != IntrinsicsKt.getCOROUTINE_SUSPENDED() && completion != null) {
            completion.resumeWith(value);
        }
    }
}
