/*
 * A per-type pool of loaded ads, each wrapped as a BidCandidate in arrival order. Loads arrive
 * through onAdLoaded. AdSessionManager asks readyAdId for the oldest ad, and take removes it, so
 * an ad is handed out once. A non-null error blocks readyAdId and canShow, while isReady still
 * reports stock.
 */
package unnamed;

import ads_mobile_sdk.AdRequestInfo;
import ads_mobile_sdk.LoadedAd;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class AdProviderPool implements AdLoadListener {
    public final AdType type;
    public final Map entries = new LinkedHashMap();
    public final AdSlot defaultSlot;
    // Ads ready to show; each is shown once.
    public final List<BidCandidate> loaded = new ArrayList<>();
    public AdError error;
    /**
     * A counter appended to ids, so repeated loads of one unit stay distinct.
     */
    private int loads;

    public AdProviderPool(AdType type) {
        // The default slot is named by the type label and points back to this pool.
        this.type = type;
        this.defaultSlot = new AdSlot(type.label);
        defaultSlot.pool = this;
    }

    // A load of the slot filled: its ad joins the ready ones, at the stand-in network's one estimate.
    @Override
    public void onAdLoaded(LoadedAd ad, AdRequestInfo info, LoadResponse response) {
        // E.g. the third load of unit "u1" gets the id "admob:u1:3".
        BidCandidate candidate = new BidCandidate("admob:" + ad.adUnitId + ":" + ++loads, type, "admob", 0,
                System.currentTimeMillis(), 1.0, "admob", ad.adUnitId);
        candidate.ad = ad;
        loaded.add(candidate);
    }

    public Collection inventory() {
        List ids = new ArrayList<>();
        for (BidCandidate c : loaded) {
            // Prefixes the type label, e.g. "native:admob:u1:3".
            ids.add(type.label + ":" + c.id);
        }
        return ids;
    }

    public List candidates(boolean refresh) {
        // Returns a copy, so callers can iterate while take changes the list.
        return new ArrayList<>(loaded);
    }

    public String readyKey(String candidateId) {
        return find(candidateId) != null ? candidateId : null;
    }

    public Object contextFor(String unitId) {
        return unitId;
    }

    public boolean canShow(AdSlot slot, String adId) {
        return error == null && find(adId) != null;
    }

    public String readyAdId(AdSlot slot) {
        // Index 0 is the oldest ad, since loads append.
        return error == null && !loaded.isEmpty() ? loaded.get(0).id : null;
    }

    public boolean isReady() {
        return !loaded.isEmpty();
    }

    public AdError getError() {
        return error;
    }

    /**
     * An id that is not present returns null.
     */
    public BidCandidate take(String id) {
        BidCandidate c = find(id);
        loaded.remove(c);
        return c;
    }

    private BidCandidate find(String id) {
        for (BidCandidate c : loaded) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }
}
