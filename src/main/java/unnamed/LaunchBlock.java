package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

// The launch block: runs the wrapped suspend block in the launched coroutine.
public final class LaunchBlock implements Function2<Object, Continuation, Object> {
    public final Function1<Continuation, Object> block;

    public LaunchBlock(Function1<Continuation, Object> block, Continuation continuation, int kind) {
        this.block = block;
    }

    @Override
    public Object invoke(Object scope, Continuation continuation) {
        return block.invoke(continuation);
    }
}
