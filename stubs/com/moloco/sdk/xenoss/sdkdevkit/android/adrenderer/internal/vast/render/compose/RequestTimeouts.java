// Stand-in for the ad renderer's request timeout setting.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose;

import unnamed.RequestBuilder;

public class RequestTimeouts {
    public static void applyTimeout(Object builder, long ms) {
        ((RequestBuilder) builder).timeoutMillis = ms;
    }
}
