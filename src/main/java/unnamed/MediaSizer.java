/*
 * Resizes both the container and the media view to the same width and height from a MediaSize,
 * through AdLayoutUtils.resize.
 */
package unnamed;

import android.view.View;

import com.google.android.libraries.ads.mobile.sdk.nativead.MediaView;

public final class MediaSizer {
    public static void apply(View container, MediaView media, MediaSize size) {
        AdLayoutUtils.resize(container, size.mediaWidth, size.mediaHeight);
        AdLayoutUtils.resize(media, size.mediaWidth, size.mediaHeight);
    }
}
