// Stand-in for the ad renderer's media download manager: its client and url maps.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media;

import java.util.HashMap;
import java.util.Map;

public class MediaDownloadManager {
    public Object client;
    public final Map<String, Object> activeDownloads = new HashMap<>();
    public final Map<String, Object> pendingRequests = new HashMap<>();
}
