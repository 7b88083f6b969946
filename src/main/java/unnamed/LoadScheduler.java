package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads_mobile_sdk.AdLoader;

import java.util.List;

// Each round loads one ad for every slot. A round that cannot fill (no context yet) is tried again after the
// backoff; a slot that a show emptied loads again after its cooldown.
public final class LoadScheduler {
    public static final long BACKOFF_MS = 30000L;
    public static final long COOLDOWN_MS = 10000L;
    public final Handler mainThread = new Handler(Looper.getMainLooper());
    public final List<AdSlot> slots;
    public Context context;

    public LoadScheduler(List<AdSlot> slots) {
        this.slots = slots;
    }

    public void startRound(String reason) {
        if (context == null) {
            AdLog.debug("Ads/Load", "round " + reason + " no context, backoff");
            mainThread.postDelayed(new DispatchRunnable(this, 9), BACKOFF_MS);
            return;
        }
        for (AdSlot slot : slots) {
            startSlotRound(slot, reason);
        }
    }

    public void startSlotRound(AdSlot slot, String reason) {
        BannerController banner = slot.banner;
        AdLog.debug("Ads/Load", "round " + reason + " slot=" + slot.unitId());
        if (banner != null && !banner.isLoading()) {
            banner.load();
        } else if (banner == null) {
            AdLoader.load(context, slot.pool.type.label, slot.unitId(), slot.pool);
        }
    }

    public void scheduleCooldown(AdSlot slot) {
        mainThread.postDelayed(new DispatchRunnable(new SlotTask(this, slot), 10), COOLDOWN_MS);
    }
}
