/*
 * Decides for each layout node whether hit testing descends into its children, and reports a track
 * type as an int.
 */
package unnamed;

public interface SemanticsHitSource {
    boolean shouldHitTestChildren(LayoutNode layoutNode);

    int getTrackType();
}
