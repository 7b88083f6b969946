// Stand-in for the ads SDK's ad loader. Like a test device served test ads, every load fills at once: one ad of the
// unit's format, handed to the listener through the SDK's onAdLoaded task. A native ad has a short headline and a
// media image of one solid colour (test_ad_media.png beside this file).
package ads_mobile_sdk

import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import kotlinx.coroutines.runBlocking
import unnamed.AdLoadListener
import unnamed.LoadResponse
import unnamed.SuspendedTaskRunner

object AdLoader {
    private val media by lazy { AdLoader::class.java.getResourceAsStream("test_ad_media.png").use(BitmapFactory::decodeStream) }

    @JvmStatic
    fun load(context: Context, format: String, adUnitId: String, listener: AdLoadListener) {
        val ad = LoadedAd()
        ad.adUnitId = adUnitId
        if (format == "native") {
            ad.nativeAd = bu1().apply {
                headline = "Test ad"
                p.image = BitmapDrawable(context.resources, media)
                p.a = media.width / media.height.toFloat()
            }
        }
        runBlocking { SuspendedTaskRunner(adUnitId, listener, ad, AdRequestInfo(), LoadResponse())(null) }
    }
}
