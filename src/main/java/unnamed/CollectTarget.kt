package unnamed

fun interface CollectTarget {
    suspend fun onValue(scope: ChannelScope, value: Any?)
}
