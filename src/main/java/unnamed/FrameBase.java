/*
 * Base class that gives every subclass a fixed string id.
 */
package unnamed;

public abstract class FrameBase {
    public final String id;

    protected FrameBase(String id) {
        this.id = id;
    }
}
