/*
 * Callback invoked with one untyped listener object.
 */
package unnamed;

public interface ListenerEvent {
    void invoke(Object listener);
}
