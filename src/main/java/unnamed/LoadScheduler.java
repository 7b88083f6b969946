package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.List;

public final class LoadScheduler {
    public final Handler mainThread = new Handler(Looper.getMainLooper());
    public final List<AdSlot> slots;

    public LoadScheduler(List<AdSlot> slots) {
        this.slots = slots;
    }

    public void startRound(String reason) {
        for (AdSlot slot : slots) {
            startSlotRound(slot, reason);
        }
    }

    public void startSlotRound(AdSlot slot, String reason) {
        BannerController banner = slot.banner;
        AdLog.debug("Ads/Load", "round " + reason + " slot=" + slot.unitId());
        if (banner != null && !banner.isLoading()) {
            banner.load();
        }
    }
}
