// Stand-in for the ad renderer's VAST ad spec: its display options.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer;

public class VastAdSpec {
    public Object displayOptions;
}
