/*
 * Immutable result pairing a chosen BidCandidate with its SelectionReason, a cached flag and an
 * integer version.
 */
package unnamed;

public final class SelectionResult {
    public final BidCandidate candidate;
    public final SelectionReason reason;
    public final boolean cached;
    public final int version;

    public SelectionResult(BidCandidate candidate, SelectionReason reason, boolean cached, int version) {
        this.candidate = candidate;
        this.reason = reason;
        this.cached = cached;
        this.version = version;
    }
}
