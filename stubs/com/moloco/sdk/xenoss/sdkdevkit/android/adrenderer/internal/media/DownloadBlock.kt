// Stand-in for the ad renderer's download step: copies the url's content to the file.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.media.stream.StreamListener
import java.io.File
import java.net.URI

class DownloadBlock(
    val client: Any?,
    val url: String,
    val file: File?,
    val listener: StreamListener?,
    val name: String?,
    cont: kotlin.coroutines.Continuation<Any?>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(scope: Any?): Any? {
        URI(url).toURL().openStream().use { input -> file?.outputStream()?.use { input.copyTo(it) } }
        return Unit
    }
}
