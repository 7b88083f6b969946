/*
 * Logging helpers for the ad show path, all writing through AdLog.info under one tag, plus the
 * list building for fallback picks. fallbackCandidates decides which lists to include, and merge
 * concatenates them in order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class ShowDiagnostics {
    private static final String TAG = "Ads/Show";

    public static void logStart(String op, String instanceId) {
        AdLog.info(TAG, op + " start id=" + instanceId);
    }

    public static void logInventory(List inventory) {
        AdLog.info(TAG, "inventory " + inventory);
    }

    public static void logPolicyBlock(String op, AdType type, String instanceId, AdError error) {
        AdLog.info(TAG, op + " blocked " + type.label + " id=" + instanceId + " " + error);
    }

    public static void logResult(String op, String detail) {
        // A null detail is logged as the word show.
        AdLog.info(TAG, op + " result " + (detail == null ? "show" : detail));
    }

    // Mode 1 interstitials, 2 natives, 3 both, else none.
    public static List fallbackCandidates(int mode, List interstitials, List natives) {
        // Example: mode 3 gives all interstitials followed by all natives. Mode 0 gives an empty
        // list, because both inputs become null.
        return merge(mode == 1 || mode == 3 ? interstitials : null, mode == 2 || mode == 3 ? natives : null);
    }

    /**
     * Null lists are skipped, so the result is never null and keeps a's items before b's.
     */
    public static List merge(List a, List b) {
        List list = new ArrayList<>();
        if (a != null) {
            list.addAll(a);
        }
        if (b != null) {
            list.addAll(b);
        }
        return list;
    }

    public static void logPick(String op, int mode, SelectionReason reason, String sourceLabel, int rank, BidCandidate winner, long startedAt, String note) {
        // A null reason prints as a dash. winner must not be null, and ms is the wall-clock time
        // elapsed since startedAt.
        AdLog.info(TAG, op + " pick mode=" + mode + " reason=" + (reason == null ? "-" : reason.source + "/" + reason.rule)
                + " source=" + sourceLabel + " rank=" + rank + " id=" + winner.id + " est=" + EstimateFormat.format(winner.estimatedRevenue)
                + " ms=" + (System.currentTimeMillis() - startedAt) + " " + note);
    }
}
