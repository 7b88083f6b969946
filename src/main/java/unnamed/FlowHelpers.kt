package unnamed

object FlowHelpers {
    // Collects until the first value the filter accepts and returns it (null if none).
    suspend fun consumeSource(owner: Any?, source: FlowSource, filter: KeyFilter): Any? {
        val result = ValueHolder()
        val collector = TakeWhileCollector({ filter.accept(it) }, result, 0)
        try {
            source.flow.collect(collector)
        } catch (e: AbortFlowException) {
            if (e.owner !== collector) throw e
        }
        return result.value
    }

    suspend fun observeSource(owner: Any?, source: FlowSource, filter: KeyFilter) {
        source.flow.collect { filter.accept(it) }
    }
}
