/*
 * Base continuation for suspend lambdas. Subclasses build a new instance with create and run their
 * body in invokeSuspend. The context comes from the completion, or is empty when there is none.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

// A hand-written suspend lambda: resuming runs invokeSuspend again and hands its outcome to the completion.
abstract class SuspendLambdaBase(arity: Int, private val completion: Continuation<Any?>?) : Continuation<Any?> {
    abstract fun create(value: Any?, at: Continuation<Any?>?): Continuation<Any?>

    abstract fun invokeSuspend(result: Any?): Any?

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        // A failed incoming result is rethrown inside runCatching, so it reaches the completion as
        // a failure.
        val outcome = runCatching { invokeSuspend(result.getOrThrow()) }
        // A suspended body resumes nothing, and a null completion drops the outcome.
        if (outcome.getOrNull() !== COROUTINE_SUSPENDED) completion?.resumeWith(outcome)
    }
}
