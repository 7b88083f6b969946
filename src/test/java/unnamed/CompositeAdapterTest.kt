/*
 * Robolectric tests for CompositeAdapter, whose constructor number selects how some calls behave.
 * They also cover its static timeout queue, cipher suite registry and telemetry logging. JUnit
 * makes a new test object for each method, so every test starts with its own adapter built with 0.
 */
package unnamed

import androidx.media3.common.Format
import com.google.android.gms.tasks.Tasks
import java.security.KeyFactory
import java.security.Signature
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class CompositeAdapterTest {
    private val a = CompositeAdapter(0)
    /**
     * Builds a media Format that carries only the given sample MIME type.
     */
    private fun fmt(m: String) = Format().apply { sampleMimeType = m }
    private fun logs(tag: String) = ShadowLog.getLogsForTag(tag).map { it.msg }

    @Test fun maxTxPrefs() {
        Sdk.init(RuntimeEnvironment.getApplication())
        a.logMaxTxEvent("s", "v"); a.setMaxTxFlag("f", true); a.setMaxTxInt("i", 7)
        // A missing key gives the supplied default string, false for a flag and 0 for an int.
        assertEquals("v", a.getMaxTxString("s", "d")); assertEquals("d", a.getMaxTxString("x", "d"))
        assertTrue(a.isMaxTxEnabled("f")); assertFalse(a.isMaxTxEnabled("x"))
        assertEquals(7, a.getMaxTxValue("i")); assertEquals(0, a.getMaxTxValue("x"))
    }

    @Test fun endOfStream() {
        val b = DecoderInputBuffer()
        // With no data to read, readData returns -4 and sets the buffer's flags to 4.
        assertEquals(-4, a.readData(PickResult(), b, 0)); assertEquals(4, b.flags)
        assertTrue(a.isReady()); assertEquals(0, a.skipData(9)); a.maybeThrowError()
    }

    @Test fun copyBytes() {
        // With 5, reading 3 bytes from offset 1 of [1, 2, 3] pads past the end with a zero. With
        // 0, the same read throws.
        assertArrayEquals(byteArrayOf(2, 3, 0), CompositeAdapter(5).copyBytes(1, 3, byteArrayOf(1, 2, 3)))
        assertArrayEquals(byteArrayOf(2), a.copyBytes(1, 1, byteArrayOf(1, 2, 3)))
        assertThrows(IndexOutOfBoundsException::class.java) { a.copyBytes(1, 3, byteArrayOf(1, 2, 3)) }
    }

    @Test fun subtitleFactory() {
        assertTrue(a.supportsFormat(fmt("text/vtt"))); assertFalse(a.supportsFormat(fmt("text/x")))
        // For cue replacement, TTML gives 1, PGS gives 2 and an unknown type gives 0.
        assertEquals(listOf(1, 2, 0), listOf("application/ttml+xml", "application/pgs", "text/x").map { a.getCueReplacementBehavior(fmt(it)) })
        assertNotNull((a.create(fmt("text/vtt")) as WebVttParser).styleReader)
        assertTrue(a.create(fmt("application/dvbsubs")) is DvbParser); assertNull(a.create(fmt("text/x")))
    }

    @Test fun fitScale() {
        // Fitting 300 by 200 into 1200 by 600 takes the smaller ratio, min(4, 3) = 3, and applies
        // it to both axes.
        val s = a.computeScale(ScalePacking.pack(300f, 200f), ScalePacking.pack(1200f, 600f))
        assertEquals(ScalePacking.pack(3f, 3f), s)
    }

    @Test fun cryptoEngines() {
        // Adapter 18 creates a KeyFactory for RSA and adapter 0 creates a Signature, both given a
        // null provider argument.
        assertTrue(CompositeAdapter(18).createCryptoInstance("RSA", null) is KeyFactory)
        assertTrue(a.createCryptoInstance("SHA256withRSA", null) is Signature)
    }

    @Test fun placeholderOutput() {
        assertThrows(UnsupportedOperationException::class.java) { a.track(1, 2) }
        assertThrows(UnsupportedOperationException::class.java) { a.endTracks() }
        assertThrows(UnsupportedOperationException::class.java) { a.seekMap(object : SeekIndex {}) }
    }

    @Test fun codecAdapters() {
        val c = CodecConfiguration().apply { trackFormat = fmt("video/avc") }
        // At the starting PlatformUtil.sdkInt, a video track gets the asynchronous adapter and one
        // log line. Forcing 30 picks the synchronous adapter, and the finally block restores the
        // old value.
        assertEquals(AsyncCodecAdapterFactory::class.java, a.createCodecAdapter(c).javaClass.enclosingClass)
        assertEquals(listOf("Creating an asynchronous MediaCodec adapter for track type video"), logs("DMCodecAdapterFactory"))
        val sdk = PlatformUtil.sdkInt
        PlatformUtil.sdkInt = 30
        try { assertEquals(SyncCodecAdapterFactory::class.java, a.createCodecAdapter(c).javaClass.enclosingClass) } finally { PlatformUtil.sdkInt = sdk }
    }

    @Test fun supplierAndContinuation() {
        assertSame(DefaultValue.instance, a.get())
        assertEquals(true, a.then(null).result)
    }

    @Test fun semanticsHitTest() {
        val root = LayoutNode(); val child = LayoutNode()
        root.chain.outer.apply { attached = true; width = 100f; height = 100f; children.add(child) }
        child.chain.outer.apply { attached = true; rootX = 20f; rootY = 20f; width = 10f; height = 10f }
        val r = HitTestResult()
        // The point 25, 25 lies inside root and inside the child's 20 to 30 box, so both outer
        // nodes are hit, root first.
        a.hitTestChild(root, ScalePacking.pack(25f, 25f), r, false, false)
        assertEquals(listOf(root.chain.outer, child.chain.outer), r.hits)
        val entry = object : SemanticsEntry { override fun flags() = SemanticsFlags().apply { clearsChildren = true } }
        assertTrue(a.shouldHitTestChildren(root))
        // A semantics entry whose flags clear children stops hit testing of root's children.
        root.chain.nodes.add(entry)
        assertFalse(a.shouldHitTestChildren(root)); assertSame(entry, a.unwrapBuffer(entry)); a.flushOutput(entry)
        // flushOutput accepts a SemanticsEntry but throws ClassCastException for a plain
        // NodeElement.
        assertThrows(ClassCastException::class.java) { a.flushOutput(object : NodeElement {}) }
    }

    @Test fun authInfo() {
        val src = object : SessionInstallations {
            override fun tokenTask() = Tasks.forResult(TokenResult("t"))
            override fun installationIdTask() = Tasks.forResult("fid")
        }
        // fetchAuthInfo suspends, so runBlocking waits for the two Tasks. A source without
        // installations yields an empty id and token.
        val info = runBlocking { a.fetchAuthInfo(src) }
        assertEquals("fid" to "t", info.installationId to info.token)
        val none = runBlocking { a.fetchAuthInfo(object : SessionSource {}) }
        assertEquals("" to "", none.installationId to none.token)
    }

    @Test fun cipherSuites() {
        val tls = CompositeAdapter.registerCipherSuite(a, "TLS_A")
        // A suite registered as TLS_A is also found under SSL_A, including in the static registry,
        // and the reverse holds for SSL_B.
        assertSame(tls, a.getCipherSuite("SSL_A")); assertSame(tls, CipherSuite.registry["SSL_A"])
        val ssl = CompositeAdapter.registerCipherSuite(a, "SSL_B")
        assertSame(ssl, a.getCipherSuite("TLS_B"))
        val n = a.getCipherSuite("X_C")
        // An unknown name creates a suite with that exact name and caches it for later lookups.
        assertEquals("X_C", n.javaName); assertSame(n, a.getCipherSuite("X_C"))
    }

    @Test fun timeoutQueue() {
        val now = System.nanoTime()
        val n = List(4) { AsyncTimeout() }
        n[1].deadlineNanoTime(now + 100_000_000_000)
        n[2].deadlineNanoTime(now + 900_000_000_000)
        // Scheduling takes the queue's lock itself; the rest holds it so the watchdog waits.
        CompositeAdapter.scheduleTimeout(n[0], 300_000_000_000, false)
        AsyncTimeout.lock.lock()
        try {
            // n[1] is due at its 100 s deadline, and n[2] at the earlier of its 200 s timeout and
            // 900 s deadline, so 200 s. n[3] is due after 1 ns.
            CompositeAdapter.scheduleTimeout(n[1], 0, true)
            CompositeAdapter.scheduleTimeout(n[2], 200_000_000_000, true)
            CompositeAdapter.scheduleTimeout(n[3], 1, false)
            // A timeout of 0 with no deadline is rejected with AssertionError.
            assertThrows(AssertionError::class.java) { CompositeAdapter.scheduleTimeout(AsyncTimeout(), 0, false) }
            // head is a sentinel, and the nodes after it are ordered by due time: 1 ns, 100 s, 200
            // s, 300 s.
            assertEquals(listOf(n[3], n[1], n[2], n[0]), generateSequence(AsyncTimeout.head!!.next) { it.next }.toList())
            assertSame(n[3], CompositeAdapter.awaitTimeout())
            // awaitTimeout removes the earliest node, sets its state to 2 and leaves n[1] first.
            assertEquals(2, n[3].state); assertSame(n[1], AsyncTimeout.head!!.next)
        } finally {
            AsyncTimeout.lock.unlock()
        }
    }

    @Test fun telemetryLogs() {
        CompositeAdapter.logDropped("e", "r", "d")
        CompositeAdapter.logPluginFailure("e", "p", "op", RuntimeException())
        // Each helper writes one formatted line under the Telemetry tag.
        assertEquals(listOf("e dropped reason=r detail=d", "e plugin=p op=op threw"), logs("Telemetry"))
    }
}
