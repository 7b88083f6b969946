/*
 * Pixel math and id parsing for ad views. landscapeLayout converts dp margins, fits the media to
 * the space and its aspect ratio, and returns a PageLayout; applyMediaSize then writes that size
 * to the container and the media view through resize. The id helpers split colon-separated ids.
 */
package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;

public final class AdLayoutUtils {
    /**
     * Density falls back to 1 when metrics are null or report zero; e.g. 20 dp at density 2.5
     * gives 50 px.
     */
    public static int dp(DisplayMetrics metrics, int value) {
        float density = metrics != null && metrics.density > 0 ? metrics.density : 1f;
        return Math.round(value * density);
    }

    // Width over height of the media, 16:9 when unknown.
    public static float aspectRatio(ads_mobile_sdk.c7 media) {
        return media != null && media.a > 0 ? media.a : 16f / 9f;
    }

    // Landscape: the media fills the height left under the chrome, at most the width minus 20 dp;
    // the card is at least 320 dp wide.
    public static PageLayout landscapeLayout(DisplayMetrics metrics, int width, int height, ads_mobile_sdk.c7 media, boolean topBarClose) {
        float ratio = aspectRatio(media);
        int available = width - dp(metrics, 20);
        // Subtracts 10 dp, another 32 dp when topBarClose is set, and 110 dp, never going below 1
        // px.
        int mediaHeight = Math.max(1, height - dp(metrics, 10) - (topBarClose ? dp(metrics, 32) : 0) - dp(metrics, 110));
        int mediaWidth = Math.max(1, (int) (mediaHeight * ratio));
        // E.g. density 2, 1920x1080, 16:9, no top bar: height 840 and width 1493 fit under 1880,
        // so the card is max(640, 1513) = 1513; wider media would be capped and its height
        // recomputed from the ratio.
        if (mediaWidth > available) {
            mediaWidth = Math.max(1, available);
            mediaHeight = Math.max(1, (int) (mediaWidth / ratio));
        }
        int minCardWidth = Math.min(dp(metrics, 320), width);
        return new PageLayout(mediaWidth, mediaHeight, ratio, Math.max(minCardWidth, mediaWidth + dp(metrics, 10)), minCardWidth);
    }

    public static void applyMediaSize(View container, MediaView media, PageLayout layout, boolean landscape, boolean fullBleed) {
        resize(container, layout.mediaWidth, layout.mediaHeight);
        resize(media, layout.mediaWidth, layout.mediaHeight);
    }

    /**
     * Creates layout params when the view has none; a null view is ignored.
     */
    static void resize(View view, int width, int height) {
        if (view != null) {
            ViewGroup.LayoutParams params = view.getLayoutParams();
            if (params == null) {
                params = new ViewGroup.LayoutParams(width, height);
            }
            params.width = width;
            params.height = height;
            view.setLayoutParams(params);
        }
    }

    // Ids read "<format>:<placement>:<n>" for instances and "<provider>:<unit>:<n>" for ads.
    public static String providerOf(String adId) {
        return part(adId, 0);
    }

    public static String placementOf(String instanceId) {
        return part(instanceId, 1);
    }

    public static String formatOf(String instanceId) {
        return part(instanceId, 0);
    }

    private static String part(String id, int index) {
        // The -1 limit keeps empty parts, and fewer than two parts give an empty string; e.g.
        // "banner:home:3" gives format "banner" and placement "home", while "banner" gives "" for
        // both.
        String[] parts = id == null ? new String[0] : id.split(":", -1);
        return index < parts.length && parts.length > 1 ? parts[index] : "";
    }
}
