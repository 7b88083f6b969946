/*
 * Holds the argument pair for a bridge call.
 */
package unnamed;

public final class BridgeCallback {
    public final ArgPair args;

    public BridgeCallback(ArgPair args) {
        this.args = args;
    }
}
