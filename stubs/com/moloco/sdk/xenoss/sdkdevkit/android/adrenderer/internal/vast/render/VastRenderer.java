// Stand-in for the ad renderer's VAST renderer.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render;

public class VastRenderer {
}
