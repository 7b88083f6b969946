/*
 * Keeps one ad type's slots in insertion order, applies the remote config to them and queues loads
 * into each slot's cache. Because reloadConfig reads config directly, config must be set before it
 * runs, and fill then works with the capacity it last applied; events reach the listener through
 * notifyChanged.
 */
package unnamed;

import android.content.Context;

import org.json.JSONObject;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;

// Placements of one ad type. config is the remote placement config: {"poolSize", "maxConcurrent",
// "<slot key>": {"capacity", "floor"}}.
public final class PlacementController implements AdController {
    public final Map<String, PlacementSlot> slots = new LinkedHashMap<>();
    public final Context appContext;
    public final ExecutorService executor;
    public JSONObject config;
    public JSONObject settings;
    public boolean started;
    public int poolSize;
    public int maxConcurrent;
    public AdEventListener listener;
    /**
     * Numbers the generated cache keys across all slots of this controller, not per slot.
     */
    private int loads;

    public PlacementController(Context appContext, ExecutorService executor) {
        this.appContext = appContext;
        this.executor = executor;
    }

    /**
     * Keys missing from config keep their current values, and slots with no object under their key
     * are left unchanged.
     */
    public void reloadConfig() {
        poolSize = config.optInt("poolSize", poolSize);
        maxConcurrent = config.optInt("maxConcurrent", maxConcurrent);
        for (PlacementSlot slot : slots.values()) {
            JSONObject c = config.optJSONObject(slot.key);
            if (c != null) {
                slot.capacity = c.optInt("capacity", slot.capacity);
                slot.floor = c.optInt("floor", slot.floor);
            }
        }
    }

    public void discard(String key) {
        AdLog.info("Ads", "discard cached ad key=" + key);
    }

    // Starts the pending loads the slot has room for; each one enters the cache as loading (state 1).
    public void fill(PlacementSlot slot) {
        // Example: capacity 3, one cached entry and pending 5 adds two entries and leaves pending
        // at 3; the loop stops at whichever limit is reached first.
        while (slot.pending > 0 && slot.cache.size() < slot.capacity) {
            slot.pending--;
            slot.cache.put(new CacheEntry(slot.key + "#" + ++loads, 1));
        }
    }

    public void notifyChanged(int code) {
        if (listener != null) {
            listener.onAdEvent(code);
        }
    }

    public void removePlacement(String placement) {
        slots.remove(placement);
    }
}
