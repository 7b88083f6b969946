/*
 * Receives a message object together with an int type.
 */
package unnamed;

public interface MessageTarget {
    void handleMessage(int type, Object message);
}
