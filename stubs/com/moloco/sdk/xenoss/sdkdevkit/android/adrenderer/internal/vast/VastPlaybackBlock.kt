// Stand-in for the ad renderer's VAST playback: starts an empty playback job in the scope.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.VastAdSpec
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.AdMarkup

class VastPlaybackBlock(
    val markup: AdMarkup?,
    val context: Context?,
    val spec: VastAdSpec,
    val name: String?,
    cont: kotlin.coroutines.Continuation<Any?>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? = (scope as CoroutineScope).launch { }
}
