/*
 * Receives a completer to finish later and returns an object; it may throw any Exception.
 */
package unnamed;

public interface FutureResolver {
    Object attachCompleter(FutureCompleter completer) throws Exception;
}
