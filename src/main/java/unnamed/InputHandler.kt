/*
 * Functional interface that runs a suspend block while awaiting input.
 */
package unnamed

fun interface InputHandler {
    suspend fun awaitInput(block: suspend (Any?) -> Any?): Any?
}
