/*
 * Sub-interface of PresentCallback that adds no methods.
 */
package unnamed;

public interface RequestCallback extends PresentCallback {
}
