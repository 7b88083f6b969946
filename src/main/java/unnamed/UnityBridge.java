/*
 * Declares handle, which receives a ValueBox from its caller.
 */
package unnamed;

public interface UnityBridge {
    void handle(ValueBox box);
}
