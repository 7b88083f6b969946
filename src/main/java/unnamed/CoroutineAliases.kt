package unnamed

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

typealias CoroutineContinuation = kotlin.coroutines.Continuation<Any?>
typealias SuspendContinuation = kotlin.coroutines.Continuation<Any?>
typealias TwoArgFunction = (Any?, Any?) -> Any?
typealias DataFlow = Flow<Any?>
typealias ChannelScope = ProducerScope<Any?>
typealias CallbackScope = ProducerScope<Any?>
typealias CallbackScopeImpl = ProducerScope<Any?>
typealias EventSink = FlowCollector<Any?>
