/*
 * Keeps the given track holders, with the varargs array stored uncopied, plus its own new
 * ValueBox.
 */
package unnamed;

public final class TrackSourceGroup extends MediaSourceBase {
    public final TrackHolder[] trackHolders;
    public final ValueBox resourceBox = new ValueBox();

    public TrackSourceGroup(TrackHolder... trackHolders) {
        this.trackHolders = trackHolders;
    }
}
