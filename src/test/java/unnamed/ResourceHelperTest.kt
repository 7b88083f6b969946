/*
 * Exercises ResourceHelper under Robolectric, where the integer given to its constructor picks the
 * behavior an instance shows: enum lookups, a SharingStarted.Eagerly policy, a rectangle shape,
 * typeface creation, inert media and web hooks, and lazy resolution. Its static helpers are
 * covered too. These include a protobuf unknown-field parser fed hand-built wire bytes through
 * parse, ad-click URL rewriting, the hashed Android ID, regex extraction, permission checks and a
 * timed suspend call. The shared instance r is variant 0, and tests that need another variant
 * build their own.
 */
package unnamed

import android.Manifest.permission.CAMERA
import android.Manifest.permission.INTERNET
import android.app.Activity
import android.graphics.RectF
import android.graphics.Typeface
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import ads_mobile_sdk.*
import androidx.media3.common.Format
import com.easy.sdk.helper.unity.UnityHelper
import com.unity3d.player.UnityPlayer
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ResourceHelperTest {
    private val r = ResourceHelper(0)
    private val ctx = RuntimeEnvironment.getApplication()

    /**
     * Turns each int into a byte, so 0x96 becomes a negative byte. It then hands fields one at a
     * time to parseUnknownField until nextField reports Int.MAX_VALUE, collecting them into a
     * fresh bm3.b() set.
     */
    private fun parse(vararg b: Int): bm3 {
        val set = bm3.b()
        val reader = FieldReader(tu(ByteArray(b.size) { b[it].toByte() }))
        while (reader.nextField() != Int.MAX_VALUE) ResourceHelper.parseUnknownField(0, reader, set)
        return set
    }

    @Test fun enumMaps() {
        assertEquals(km1.UNRECOGNIZED, ResourceHelper(22).findValueByNumber(5))
        // Number 7 maps to FORMAT_ICON in variant 27, while 9 has no entry and falls back to
        // UNRECOGNIZED, as 5 does in variant 22.
        assertEquals(listOf(xv0.FORMAT_ICON, xv0.UNRECOGNIZED), listOf(7, 9).map { ResourceHelper(27).findValueByNumber(it) })
        assertEquals(listOf(dw0.TAG_UNKNOWN, dw0.UNRECOGNIZED), listOf(0, 1).map { r.findValueByNumber(it) })
    }

    @Test fun playGamesFailure() {
        UnityHelper.init(Robolectric.buildActivity(Activity::class.java).setup().get())
        UnityHelper.getCurrentPlayer()
        // Idling the main looper lets posted work run before the last Unity message is checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(UnityPlayer.messages.last().contains("\"event\":\"pgs.onFail\""))
    }

    @Test fun eagerly() {
        val f = ResourceHelper(10)
        // command(null) emits START once and then completes, which is why toList returns with a
        // single item.
        assertEquals(listOf(SharingCommand.START), runBlocking { f.command(null).toList() })
        assertEquals("SharingStarted.Eagerly", f.toString())
    }

    @Test fun unsupportedParsers() {
        // Variant 0 declines a default Format, reports cue replacement behavior 1 and refuses to
        // create a parser.
        assertFalse(r.supportsFormat(Format())); assertEquals(1, r.getCueReplacementBehavior(null))
        assertThrows(IllegalStateException::class.java) { r.create(null) }
    }

    @Test fun typefaces() {
        assertSame(Typeface.DEFAULT, r.createDefault(FontWeight.NORMAL, 0))
        // The shadow records the family name passed to createNamed; weight 700 and style 1 do not
        // change it.
        assertEquals("serif", shadowOf(r.createNamed(FontFamilyName("serif"), FontWeight(700), 1)).fontDescription.familyName)
    }

    @Test fun rectangleShape() {
        val s = ResourceHelper(6)
        val d = object : Density { override fun getDensity() = 1f; override fun getFontScale() = 1f }
        // ScalePacking.pack(4f, 3f) encodes a 4 by 3 size, and the outline spans from the origin
        // to that size, unchanged by layout direction or a unit density.
        assertEquals(RectF(0f, 0f, 4f, 3f), (s.createOutline(ScalePacking.pack(4f, 3f), IntArrayHolder.Ltr, d) as RectangleOutline).rect)
        assertEquals("RectangleShape", s.toString())
    }

    @Test fun noOpSinksAndLoadingParams() {
        assertTrue(r.track(1, 2) is DiscardingTrackSink)
        r.endTracks(); r.seekMap(null); r.onComplete(); r.handleMessage(1, null)
        assertEquals(HashMap<String, String>(), r.getAdditionalHeaders())
        assertNull(r.getNoVarySearchData()); assertFalse(r.isJavaScriptEnabled())
    }

    @Test fun lazyResolve() {
        assertEquals(42, r.resolve(DeferredValue().apply { factory = { 42 } }))
    }

    @Test fun unknownFields() {
        val m = cu0()
        val set = ResourceHelper.getOrInitFieldSet(m)
        // The first call installs a fresh set on m, distinct from the shared bm3.f, and a repeat
        // call returns that same instance.
        assertTrue(set !== bm3.f && set.e); assertSame(set, ResourceHelper.getOrInitFieldSet(m))
        // 1: varint 150, 2: fixed64 1, 3: bytes "hi", 4: group {1: 5}, 5: fixed32 2
        val s = parse(8, 0x96, 1, 0x11, 1, 0, 0, 0, 0, 0, 0, 0, 0x1A, 2, 'h'.code, 'i'.code, 0x23, 8, 5, 0x24, 0x2D, 2, 0, 0, 0)
        // Each tag is the field number times 8 plus the wire type, e.g. the field 4 group start is
        // 4*8+3 = 35 and field 5 fixed32 is 5*8+5 = 45; the end-group tag 0x24 is not stored.
        assertEquals(listOf(8, 17, 26, 35, 45), s.tags.take(s.count))
        // Varint bytes 0x96 0x01 are read low seven bits first, 0x16 + 1*128 = 150, and kept as a
        // Long, as is the fixed64 value, while the fixed32 value is an Int.
        assertEquals(listOf<Any>(150L, 1L, "hi", 2), listOf(s.objects[0], s.objects[1], String((s.objects[2] as qq).bytes), s.objects[4]))
        val g = s.objects[3] as bm3
        // The group's contents go into a set of their own, whose e is false, holding the inner
        // varint 5 as a Long.
        assertFalse(g.e); assertEquals(5L, g.objects[0])
    }

    @Test fun unknownFieldRules() {
        // Under the protobuf wire format 0x0B opens and 0x0C closes a group on field 1, so 99
        // nested groups collapse into one top-level field.
        assertEquals(1, parse(*IntArray(99) { 0x0B } + IntArray(99) { 0x0C }).count)
        // Rejected inputs: 100 unclosed group starts, a start with no end, a start closed by field
        // 2's end tag 0x14, a stray end tag, wire types 6 and 7, a varint tag with no value, and a
        // length of 5 with one byte left.
        val bad = listOf(IntArray(100) { 0x0B }, intArrayOf(0x0B), intArrayOf(0x0B, 0x14), intArrayOf(0x0C), intArrayOf(0x0E), intArrayOf(0x0F), intArrayOf(8), intArrayOf(0x12, 5, 1))
        for (b in bad) assertThrows(IOException::class.java) { parse(*b) }
    }

    @Test fun adClickUrl() {
        // ms is inserted just before adurl when adurl is present, and appended to the end of the
        // query otherwise.
        fun ms(u: String) = ResourceHelper.appendMsParam(Uri.parse(u), "k").toString()
        assertEquals("http://h/p?a=1&ms=k&adurl=y", ms("http://h/p?a=1&adurl=y"))
        assertEquals("http://h/p?ms=k&adurl=y", ms("http://h/p?adurl=y"))
        assertEquals("http://h/p?a=1&ms=k", ms("http://h/p?a=1"))
    }

    @Test fun hashedAndroidId() {
        rw0.g.set(null)
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, "abc")
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ResourceHelper.getHashedAndroidId(ctx))
        Settings.Secure.putString(ctx.contentResolver, Settings.Secure.ANDROID_ID, "")
        // An empty ID still returns the earlier hash; the result only changes once rw0.g is reset
        // below.
        assertEquals("900150983CD24FB0D6963F7D28E17F72", ResourceHelper.getHashedAndroidId(ctx))
        rw0.g.set(null)
        assertEquals("B3EEABB8EE11C2BE770B684D95219ECB", ResourceHelper.getHashedAndroidId(ctx))
        assertEquals("00E883AB809346226DFF6887080FB68B", ResourceHelper.md5Hex("id34"))
    }

    @Test fun regexHelpers() {
        // Group 1 never matches and group 2 matches empty text, yet the result is bb from group 3;
        // a pattern whose only group is unmatched gives null.
        assertEquals("bb", ResourceHelper.matchFirstGroup("(x)?( *)(b+)", "bb"))
        assertNull(ResourceHelper.matchFirstGroup("(x)?", "y"))
        // extractMatch pulls the ms value out of a query string and gives null when no ms
        // parameter is there.
        assertEquals("42", ResourceHelper.extractMatch("a=1&ms=42"))
        assertNull(ResourceHelper.extractMatch("a=1"))
    }

    @Test fun misc() {
        shadowOf(ctx).grantPermissions(INTERNET)
        assertTrue(ResourceHelper.hasPermission(ctx, INTERNET)); assertFalse(ResourceHelper.hasPermission(ctx, CAMERA))
        // A different name, such as x, yields null.
        assertNotNull(ResourceHelper.createAttestation(ctx, "FireTVFOSDAT")); assertNull(ResourceHelper.createAttestation(ctx, "x"))
        assertTrue(r.isSpannableSequence(object : SpannableSequence, CharSequence by "" {})); assertFalse(r.isSpannableSequence("s"))
    }

    @Test fun timedCall() {
        // suspendCoroutineUninterceptedOrReturn hands the continuation to runWithTimeout, which
        // may return a result directly or resume later; success arrives as an xu0 and a timeout as
        // a yu0.
        fun run(ms: Long, b: SuspendBlock) = runBlocking { suspendCoroutineUninterceptedOrReturn<Any?> { r.runWithTimeout(ms, b, it) } }
        assertEquals("ok", (run(5000) { delay(1); "ok" } as xu0).a)
        val f = run(20) { delay(5000); "late" } as yu0
        // A 20 ms limit against a 5000 ms delay cancels the block, and the result carries the
        // TimeoutCancellationException with b set to 1.
        assertTrue(f.a is TimeoutCancellationException); assertEquals(1, f.b)
    }
}
