/*
 * Runs one of four float animations on a FadeState as a hand-built suspend lambda. Kind 0 takes
 * primary to 1 over 75 ms, kind 1 takes secondary to 1 over 225 ms with linear easing, kind 2
 * takes tertiary to 1 over 225 ms, and any other kind takes primary to 0 over 150 ms. invoke
 * builds a fresh copy through create and runs its invokeSuspend with Unit. The label field carries
 * the step across a suspension of animateTo.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.CoroutineScope

/**
 * kind is fixed for each instance and picks the branch in both create and invokeSuspend; every
 * copy that create makes shares the same owner.
 */
class AlphaAnimSuspend(val owner: FadeState, at: Continuation<Any?>?, val kind: Int) : SuspendLambdaBase(2, at), (Any?, Any?) -> Any?
{
	/**
	 * Holds 0 before the first run and 1 once animateTo has been started; any other value makes
	 * invokeSuspend throw.
	 */
	var label = 0
	
	
	// switch statement
	override fun create(value: Any?, at: Continuation<Any?>?): Continuation<Any?>
	{
		// Any kind outside 0..2 becomes 3 in the copy, which invokeSuspend handles through the
		// same else branch as the original kind.
		return when (this.kind)
		{
			0 -> AlphaAnimSuspend(owner, at, kind = 0 )
			1 -> AlphaAnimSuspend(owner, at, kind = 1 )
			2 -> AlphaAnimSuspend(owner, at, kind = 2 )
			else -> AlphaAnimSuspend(owner, at, kind = 3 )
		}
	}
	
	override fun invoke(scope: Any?, completion: Any?): Any?
	{
		// Runs on a new instance, so each invocation starts at label 0 and leaves this object's
		// label untouched.
		return   (create(scope as CoroutineScope?, completion as Continuation<Any?>?) as AlphaAnimSuspend).invokeSuspend(Unit)
	}
	
	override fun invokeSuspend(result: Any?) : Any?
	{
		when (this.kind)
		{
			0 ->
			{
				when (label)
				{
					0 ->
					{
						ResultChecks.throwOnFailure(result)
						val primary = owner.primary
						val target = 1.0f
						val spec = AnimationSpecs.tween(75, EasingPresets.smooth, 2)
						// Set before animateTo so that, if it suspends, the resumed call lands in
						// branch 1 instead of starting the animation again.
						label = 1
						if (AnimatedFloat.animateTo(primary, target, spec, this@AlphaAnimSuspend) ===
							COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
					}
					
					// Resumption path: only rethrows a failure carried in result, then falls
					// through to return Unit.
					1 -> ResultChecks.throwOnFailure(result)
					else ->
					{
						throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
					}
				}
				return Unit
			}
			1 ->
				
				{
					when (label)
					{
						0 ->
						{
							ResultChecks.throwOnFailure(result)
							val secondary = owner.secondary
							val target = 1.0f
							val spec = AnimationSpecs.tween(225, EasingDefaults.linear, 2)
							label = 1
							if (AnimatedFloat.animateTo(secondary, target, spec, this@AlphaAnimSuspend) ===
								COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
						}
						
						1 -> ResultChecks.throwOnFailure(result)
						else ->
						{
							throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
						}
					}
					return Unit
				}
			2 ->
				
				{
					when (label)
					{
						0 ->
						{
							ResultChecks.throwOnFailure(result)
							val tertiary = owner.tertiary
							val target = 1.0f
							val spec = AnimationSpecs.tween(225, EasingPresets.smooth, 2)
							label = 1
							if (AnimatedFloat.animateTo(tertiary, target, spec, this@AlphaAnimSuspend) ===
								COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
						}
						
						1 -> ResultChecks.throwOnFailure(result)
						else ->
						{
							throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
						}
					}
					return Unit
				}
				
			else ->
				
				{
					when (label)
					{
						0 ->
						{
							ResultChecks.throwOnFailure(result)
							val primary = owner.primary
							val target = 0.0f
							val spec = AnimationSpecs.tween(150, EasingPresets.smooth, 2)
							label = 1
							if (AnimatedFloat.animateTo(primary, target, spec, this@AlphaAnimSuspend) ===
								COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
						}
						
						1 -> ResultChecks.throwOnFailure(result)
						else ->
						{
							throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
						}
					}
					return Unit
				}
		}
	}
}
