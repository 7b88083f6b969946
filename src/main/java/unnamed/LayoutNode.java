/*
 * Owns one NodeChain, created together with the node.
 */
package unnamed;

public final class LayoutNode {
    public final NodeChain chain = new NodeChain();
}
