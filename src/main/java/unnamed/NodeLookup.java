/*
 * Returns the first SemanticsEntry in a layout node's element chain, scanning in list order, or
 * null if none is present.
 */
package unnamed;

public final class NodeLookup {
    public static SemanticsEntry findEntry(LayoutNode node) {
        for (NodeElement element : node.chain.nodes) {
            if (element instanceof SemanticsEntry) {
                return (SemanticsEntry) element;
            }
        }
        return null;
    }
}
