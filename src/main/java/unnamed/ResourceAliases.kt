package unnamed

typealias SharingCommand = kotlinx.coroutines.flow.SharingCommand
typealias NoArgFunction = () -> Any?
typealias TimeoutCancellation = kotlinx.coroutines.TimeoutCancellationException
