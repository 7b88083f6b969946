// Stand-in for the ad renderer's media stream listener.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream;

public interface StreamListener {
}
