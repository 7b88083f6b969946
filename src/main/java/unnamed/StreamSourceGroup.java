/*
 * Groups several StreamHolder instances with one ResourceRef created for each group.
 */
package unnamed;

public final class StreamSourceGroup {
    public final StreamHolder[] streamHolders;
    public final ResourceRef resourceRef = new ResourceRef();

    public StreamSourceGroup(StreamHolder... streamHolders) {
        this.streamHolders = streamHolders;
    }
}
