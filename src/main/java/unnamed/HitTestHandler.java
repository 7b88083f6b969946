/*
 * Hit-tests one child LayoutNode at a packed position into a shared result.
 */
package unnamed;

public interface HitTestHandler {
    void hitTestChild(LayoutNode node, long position, HitTestResult result, boolean isTouchEvent, boolean isInLayer);
}
