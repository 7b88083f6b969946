/*
 * Gives the best bid candidate for a context object.
 */
package unnamed;

public interface CandidateSource {
    BidCandidate bestCandidate(Object context);
}
