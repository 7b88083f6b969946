package unnamed;

import java.util.List;

public final class ZeroEstimates {
    private ZeroEstimates() {
    }

    // True when the lists hold candidates and every estimate among them is zero.
    public static boolean hasZeroEstimates(List a, List b, List c) {
        int count = 0;
        for (List list : new List[]{a, b, c}) {
            if (list != null) {
                for (Object o : list) {
                    if (((BidCandidate) o).estimatedRevenue != 0) {
                        return false;
                    }
                    count++;
                }
            }
        }
        return count > 0;
    }

    // The Meta candidate with the lowest slot index, or null when there is none.
    public static BidCandidate pickBoosted(List list) {
        BidCandidate best = null;
        for (Object o : list) {
            BidCandidate c = (BidCandidate) o;
            if (c.provider.toLowerCase().contains("meta") && (best == null || c.slotIndex < best.slotIndex)) {
                best = c;
            }
        }
        return best;
    }
}
