/*
 * Gathers unrelated callbacks into one class: media sample and track stubs, subtitle format
 * support, codec adapter creation, crypto lookups, node hit testing, a session auth fetch and
 * settings kept under the "easy_sdk_max_tx" group. The kind property changes behavior only in
 * copyBytes and createCryptoInstance. supportsFormat, getCueReplacementBehavior and create accept
 * the same nine MIME types, so a format passing supportsFormat gets a non-null parser and a
 * behavior of 1 or 2. The companion's scheduleTimeout and awaitTimeout share the AsyncTimeout
 * queue, lock and condition, and getCipherSuite and registerCipherSuite share
 * CipherSuite.registry.
 */
package unnamed

import android.util.Log
import androidx.media3.common.Format
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.io.IOException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.security.Signature
import java.util.Arrays
import java.util.concurrent.TimeUnit
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class CompositeAdapter(
    val kind: Int,
) : SampleReader, ByteRangeCopier, SizeScaler, CryptoEngineFactory, ValueSupplier, SuccessContinuation<Void, Boolean>,
    CodecAdapterFactory, SubtitleParserFactory, ExtractorOutputTarget, HitTestHandler, NodeCastHandler, NodeUnwrapper,
    SemanticsHitSource {

    fun logMaxTxEvent(key: String, value: String) {
        Preferences.putString("easy_sdk_max_tx", key, value, null)
    }

    override fun readData(pickResult: PickResult, buffer: DecoderInputBuffer, readFlags: Int): Int {
        buffer.flags = 4
        return -4
    }

    /**
     * Both branches return a new array holding bytes from offset up to offset+length; for example,
     * offset 2 and length 3 copy indexes 2, 3 and 4. With kind 5, Arrays.copyOfRange pads with
     * zeros when the end passes the source size, while copyInto throws IndexOutOfBoundsException
     * in that case.
     */
    override fun copyBytes(offset: Int, length: Int, bytes: ByteArray): ByteArray {
        return when (kind) {
            5 -> Arrays.copyOfRange(bytes, offset, length + offset)
            else -> {
                val copy = ByteArray(length)
                bytes.copyInto(copy, 0, offset, offset + length)
                copy
            }
        }
    }

    /**
     * SSA, WebVTT, SubRip and TTML give 1, and MP4 WebVTT, tx3g, PGS, VobSub and DVB give 2. Any
     * other type, including a null sampleMimeType, goes to Diagnostics.invalidArgument and yields
     * 0 if that call returns.
     */
    override fun getCueReplacementBehavior(format: Format): Int {
        val mimeType = format.sampleMimeType
        when (mimeType) {
            "text/x-ssa", "text/vtt" -> {
                return 1
            }
            "application/x-mp4-vtt" -> {
                return 2
            }
            "application/x-subrip", "application/ttml+xml" -> {
                return 1
            }
            "application/x-quicktime-tx3g" -> {
                return 2
            }
            "application/pgs" -> {
                return 2
            }
            "application/vobsub" -> {
                return 2
            }
            "application/dvbsubs" -> {
                return 2
            }
            else -> {
                Diagnostics.invalidArgument(StringFormatter.join("Unsupported MIME type: ", mimeType))
                return 0
            }
        }
    }

    /**
     * Takes the smaller of the width and height ratios so the source fits the destination on both
     * axes, then packs that same factor for both. For example, 100x50 into 300x200 gives ratios 3
     * and 4, so (3, 3).
     */
    override fun computeScale(srcSize: Long, dstSize: Long): Long {
        val min = minOf(
            PackedSize.width(dstSize) / PackedSize.width(srcSize),
            PackedSize.height(dstSize) / PackedSize.height(srcSize)
        )
        return ScalePacking.pack(min, min)
    }

    /**
     * Kind 18 yields a KeyFactory and any other kind yields a Signature. A null provider uses the
     * platform lookup, and an unknown algorithm throws NoSuchAlgorithmException.
     */
    @Throws(NoSuchAlgorithmException::class)
    override fun createCryptoInstance(algorithm: String, provider: Provider?): Any = when (kind) {
        18 -> if (provider == null) KeyFactory.getInstance(algorithm) else KeyFactory.getInstance(algorithm, provider)
        else -> if (provider == null) Signature.getInstance(algorithm) else Signature.getInstance(algorithm, provider)
    }

    override fun endTracks(): Unit = throw UnsupportedOperationException()

    override fun flushOutput(node: NodeElement) {
        node as SemanticsEntry
    }

    /**
     * The check passes only on SDK 31 and above, where an asynchronous adapter is built for the
     * track type derived from the sample MIME type. Lower levels use a synchronous factory.
     */
    @Throws(IOException::class)
    override fun createCodecAdapter(configuration: CodecConfiguration): CodecAdapter {
        val sdkInt = PlatformUtil.sdkInt
        if (sdkInt >= 23 && sdkInt >= 31) {
            val trackType = MimeUtil.trackTypeOf(configuration.trackFormat.sampleMimeType)
            Log.d(
                "DMCodecAdapterFactory",
                "Creating an asynchronous MediaCodec adapter for track type ".plus(PlatformUtil.trackTypeName(trackType))
            )
            return AsyncCodecAdapterFactory(trackType).createCodecAdapter(configuration)
        }
        return SyncCodecAdapterFactory(0).createCodecAdapter(configuration)
    }

    override fun get(): Any = DefaultValue.instance

    /**
     * Builds a new parser on each call. DVB, VobSub, SSA and tx3g receive the format's
     * initialization data, and the WebVTT parser gets its input and style reader set before it is
     * returned.
     */
    override fun create(format: Format): TextParser? {
        val mimeType = format.sampleMimeType
        val initializationData = format.initializationData
        return when (mimeType) {
            "application/dvbsubs" -> DvbParser(initializationData)
            "application/pgs" -> BitmapSubtitleParser(18)
            "application/vobsub" -> VobsubParser(initializationData)
            "application/x-subrip" -> SubripParser()
            "text/vtt" -> {
                val parser = WebVttParser()
                parser.textInput = VttInput()
                parser.styleReader = VttStyleReader()
                parser
            }
            "application/x-mp4-vtt" -> Mp4VttParser(1)
            "text/x-ssa" -> SsaParser(initializationData)
            "application/ttml+xml" -> TtmlParser()
            "application/x-quicktime-tx3g" -> Tx3gParser(initializationData)
            else -> {
                Diagnostics.invalidArgument(StringFormatter.join("Unsupported MIME type: ", mimeType))
                null
            }
        }
    }

    override fun getTrackType(): Int = 2

    override fun isReady(): Boolean = true

    override fun seekMap(seekIndex: SeekIndex) {
        throw UnsupportedOperationException()
    }

    override fun supportsFormat(format: Format): Boolean {
        val mimeType = format.sampleMimeType
        return (mimeType == "text/x-ssa" || mimeType == "text/vtt") ||
            (mimeType == "application/x-mp4-vtt" || mimeType == "application/x-subrip") ||
            (mimeType == "application/x-quicktime-tx3g" || mimeType == "application/pgs") ||
            (mimeType == "application/vobsub" || mimeType == "application/dvbsubs" || mimeType == "application/ttml+xml")
    }

    /**
     * Converts position into the outer node's local coordinates before hit-testing. The fourth
     * argument is fixed at true, so isTouchEvent does not affect the result.
     */
    override fun hitTestChild(
        layoutNode: LayoutNode,
        position: Long,
        result: HitTestResult,
        isTouchEvent: Boolean,
        isInLayer: Boolean,
    ) {
        val chain = layoutNode.chain
        val localPosition = chain.outer.toLocalPosition(position)
        chain.outer.hitTest(LayoutNodeModifier.defaultSource, localPosition, result, true, isInLayer)
    }

    override fun unwrapBuffer(node: NodeElement): Any = node as SemanticsEntry

    override fun maybeThrowError() {
    }

    /**
     * Children are tested unless an entry exists and its flags report clearsChildren, so a missing
     * entry or null flags give true.
     */
    override fun shouldHitTestChildren(layoutNode: LayoutNode): Boolean {
        val entry = NodeLookup.findEntry(layoutNode)
        val cleared = entry != null && entry.flags()?.clearsChildren == true
        return !cleared
    }

    /**
     * Each lookup has its own try block, so a failure in one does not stop the other. A failed
     * token becomes an empty string, and a failed or null id stays empty.
     */
    suspend fun fetchAuthInfo(source: SessionSource): AuthInfo {
        var token: String
        try {
            val installations = source as SessionInstallations
            // The !! turns a null token into an exception, which the catch below turns into the
            // empty-token fallback.
            token = (suspendCoroutineUninterceptedOrReturn<Any?> { StringUtils.await(installations.tokenTask(), it) } as TokenResult).token!!
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting authentication token.", e)
            token = ""
        }
        var installationId = ""
        try {
            val id = suspendCoroutineUninterceptedOrReturn<Any?> { StringUtils.await((source as SessionInstallations).installationIdTask(), it) } as String?
            if (id != null) {
                installationId = id
            }
        } catch (e: Exception) {
            Log.w("FirebaseSessions", "Error getting Firebase installation id .", e)
        }
        return AuthInfo(installationId, token)
    }

    /**
     * Synchronized on this instance so lookup and insertion happen as one step. The fallback suite
     * is stored under the original javaName, so the next call for that name hits directly.
     */
    @Synchronized
    fun getCipherSuite(javaName: String): CipherSuite {
        val registry = CipherSuite.registry
        var suite = registry[javaName]
        if (suite == null) {
            // Retry under the other of the TLS_/SSL_ prefixes
            val name = when {
                javaName.startsWith("TLS_") -> StringUtils.stringPlus(javaName.substring(4), "SSL_")
                javaName.startsWith("SSL_") -> StringUtils.stringPlus(javaName.substring(4), "TLS_")
                else -> javaName
            }
            suite = registry[name]
            if (suite == null) {
                suite = CipherSuite(javaName)
            }
            registry[javaName] = suite
        }
        return suite
    }

    override fun skipData(position: Long): Int = 0

    fun isMaxTxEnabled(key: String): Boolean = Preferences.getBoolean("easy_sdk_max_tx", key)

    override fun then(result: Void?): Task<Boolean> = Tasks.forResult(true)

    override fun track(id: Int, type: Int): TrackSink = throw UnsupportedOperationException()

    fun getMaxTxValue(key: String): Int = Preferences.getInt(0, "easy_sdk_max_tx", key)

    fun getMaxTxString(key: String, defaultValue: String): String =
        Preferences.getString("easy_sdk_max_tx", key, defaultValue)

    companion object {
        @JvmStatic
        fun registerCipherSuite(adapter: CompositeAdapter, javaName: String): CipherSuite {
            val suite = CipherSuite(javaName)
            CipherSuite.registry.put(javaName, suite)
            return suite
        }

        // Needs a nonzero timeoutNanos, a deadline, or both, and the earlier one wins: 5 s and a
        // deadline 3 s away give timeoutAt of now plus 3 s. With neither, the timeout is not
        // queued. The first call also creates the sentinel head and starts the daemon watchdog.
        @JvmStatic
        fun scheduleTimeout(timeout: AsyncTimeout, timeoutNanos: Long, hasDeadline: Boolean) {
            val h = AsyncTimeout.lock
            h.lock()
            try {
                if (AsyncTimeout.head == null) {
                    AsyncTimeout.head = AsyncTimeout()
                    val thread = WatchdogThread("Okio Watchdog")
                    thread.isDaemon = true
                    thread.start()
                }
                val nanoTime = System.nanoTime()
                if (timeoutNanos != 0L && hasDeadline) {
                    timeout.timeoutAt = minOf(timeoutNanos, timeout.deadlineNanoTime() - nanoTime) + nanoTime
                } else if (timeoutNanos != 0L) {
                    timeout.timeoutAt = timeoutNanos + nanoTime
                } else {
                    if (hasDeadline) {
                        timeout.timeoutAt = timeout.deadlineNanoTime()
                    } else {
                        Checks.assertionFailure()
                        return
                    }
                }
                val remaining = timeout.timeoutAt - nanoTime
                // Insert into the queue, which is kept sorted by time left
                var prev = AsyncTimeout.head!!
                var next: AsyncTimeout?
                while (true) {
                    next = prev.next
                    // Stops before the first node with strictly more time left, so nodes with
                    // equal time keep their insertion order.
                    if (next == null || remaining < next.timeoutAt - nanoTime) break
                    prev = next
                }
                timeout.next = next
                prev.next = timeout
                // Only a new front node shortens the watchdog's wait, so it is woken only then.
                if (prev === AsyncTimeout.head) {
                    AsyncTimeout.condition.signal()
                }
            } finally {
                h.unlock()
            }
        }

        // Condition.await needs AsyncTimeout.lock held. Returns null after an early wake so the
        // caller retries. Returns the head after an idle spell with an empty queue, and otherwise
        // unlinks the expired front node and returns it with state 2.
        @JvmStatic
        @Throws(InterruptedException::class)
        fun awaitTimeout(): AsyncTimeout? {
            val head = AsyncTimeout.head
            val node = head!!.next
            if (node == null) {
                val startNanos = System.nanoTime()
                AsyncTimeout.condition.await(AsyncTimeout.IDLE_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                val currentHead = AsyncTimeout.head
                if (currentHead!!.next == null && System.nanoTime() - startNanos >= AsyncTimeout.IDLE_TIMEOUT_NANOS) {
                    return AsyncTimeout.head
                }
                return null
            }
            val nanoTime = System.nanoTime()
            val waitNanos = node.timeoutAt - nanoTime
            // For example, a node due in 2 ms makes this call wait up to 2 ms and return null, and
            // the next call removes it.
            if (waitNanos > 0) {
                AsyncTimeout.condition.await(waitNanos, TimeUnit.NANOSECONDS)
                return null
            }
            val currentHead = AsyncTimeout.head
            currentHead!!.next = node.next
            node.next = null
            node.state = 2
            return node
        }

        @JvmStatic
        fun logDropped(event: String, reason: String, detail: String) {
            AdLog.debug("Telemetry", event + " dropped reason=" + reason + " detail=" + detail, null)
        }

        @JvmStatic
        fun logPluginFailure(event: String, plugin: String, op: String, error: Throwable) {
            AdLog.debug("Telemetry", event + " plugin=" + plugin + " op=" + op + " threw", error)
        }
    }

    fun setMaxTxFlag(key: String, value: Boolean) {
        Preferences.putBoolean("easy_sdk_max_tx", key, value)
    }

    fun setMaxTxInt(key: String, value: Int) {
        Preferences.putInt(value, "easy_sdk_max_tx", key)
    }
}
