/*
 * Declares a single conversion from a SourceInput to a result of any type.
 */
package unnamed;

public interface Transformer {
    Object transform(SourceInput input);
}
