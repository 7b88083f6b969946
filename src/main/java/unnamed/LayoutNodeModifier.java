/*
 * Holds one static HitTestHandler, a CompositeAdapter shared by all users.
 */
package unnamed;

public final class LayoutNodeModifier {
    public static final HitTestHandler defaultSource = new CompositeAdapter(0);
}
