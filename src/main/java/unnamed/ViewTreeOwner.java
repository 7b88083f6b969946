/*
 * A marker interface that ownerOf looks for in a view's tag.
 */
package unnamed;

public interface ViewTreeOwner {
}
