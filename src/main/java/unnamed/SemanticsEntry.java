/*
 * Node element that exposes its semantics flags through flags().
 */
package unnamed;

public interface SemanticsEntry extends NodeElement {
    SemanticsFlags flags();
}
