/*
 * Holds ad state shared across types: an EnumMap from AdType to controller, retry and loading
 * trackers, pending placement names, the banner, the refresh scheduler and a state listener.
 */
package unnamed;

import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public final class AdManager {
    public final Map<AdType, AdController> adsByType = new EnumMap<>(AdType.class);
    public final RetryTracker retryTracker = new RetryTracker();
    public final PlacementSet loadingPlacements = new PlacementSet();
    public final Set<String> pendingPlacements = new HashSet<>();
    public BannerController banner;
    public RefreshScheduler refreshScheduler;
    public StateListener stateListener;

    public interface StateListener {
        void onStateChanged(boolean hasPendingRefresh, boolean loading);
    }
}
