/*
 * Tests static helpers of StringUtils and a set of small classes under Robolectric, each test
 * driving one helper family with hand-built inputs. The families are attribution logging, URI and
 * file mapping, snapshot read observation, ad bid selection, rule matching, config parsing,
 * executors and futures, codec strings, GL checks, font and emoji setup, text spans, and iterator
 * wrappers. Private helpers build bid lists and format selection results, so one string comparison
 * can check slot index and every reason field at once. The application context is the only state
 * the tests share.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import static org.junit.Assert.*;
import static unnamed.StringUtils.*;
import static org.robolectric.Shadows.shadowOf;
import android.app.Notification;
import android.content.*;
import android.content.pm.*;
import android.net.Uri;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.FrameLayout;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.gson.JsonParser;
import java.io.*;
import java.util.*;
import java.util.concurrent.*;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.*;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlinx.coroutines.*;
import okio.Buffer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {
    private final Context ctx = RuntimeEnvironment.getApplication();

    /**
     * Returns a mutable ArrayList, unlike Arrays.asList alone, so a list can be added to later as
     * ruleMatching does.
     */
    private static ArrayList<Object> list(Object... v) {
        return new ArrayList<>(Arrays.asList(v));
    }

    /**
     * Builds a one-element list holding a native BidCandidate with the given slot and estimate;
     * slot 7 is tagged meta and every other slot admob.
     */
    private static List bid(int slot, double est) {
        return list(new BidCandidate("c", AdType.NATIVE, slot == 7 ? "meta" : "admob", slot, 0, est, null, null));
    }

    private static String pick(SelectionResult r) {
        // Null reason fields print as null, which the expected strings rely on.
        return r.candidate.slotIndex + " " + r.reason.source + "/" + r.reason.rule + "/" + r.reason.note + "/" + r.reason.bucket;
    }

    private static int between(List a, List b, int mode) {
        // Fixes the flag to false and the threshold to 80, returning just the winning slot index.
        return selectBetween(a, b, mode, false, 80).candidate.slotIndex;
    }

    @Test
    public void attributionLog() {
        logAutoRequestStart("t");
        logAutoRequestFailure("t", 12, new AdError(7, 4, "boom", null));
        logAutoRequestFailure("t", 3, AdError.of(1, "empty attribution info"));
        logAutoRequestFailure("t", 3, null);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Attribution");
        // Indexes count every line logged under the Attribution tag by all four calls; the
        // AdError's second argument, 4, is what appears as code.
        assertTrue(logs.get(2).msg.endsWith("elapsed=12ms | category=attribution | code=4 | msg=boom"));
        assertEquals("request empty | plugin=t | trigger=autoRequest | elapsed=3ms", logs.get(4).msg);
    }

    @Test
    public void mapsContentUri() throws Exception {
        File f = new File(ctx.getCacheDir(), "m");
        new FileOutputStream(f).write(new byte[]{1, 2});
        // The file's two bytes are mapped into a buffer, so index 1 holds 2; a path beneath a
        // regular file cannot exist and yields null.
        assertEquals(2, mapUriToBuffer(ctx, Uri.fromFile(f)).get(1));
        assertNull(mapUriToBuffer(ctx, Uri.fromFile(new File(f, "x"))));
    }

    @Test
    public void observesReads() {
        List<Object> reads = list();
        Function0 read = () -> ((Snapshot) Snapshots.threadSnapshot.get()).readObserver.invoke("x");
        // With no snapshot current, the read reaches just the given observer, and observeReads
        // returns the block's result, the true from List.add.
        assertEquals(true, observeReads(read, reads::add));
        Snapshot outer = new Snapshot(s -> reads.add("outer"));
        outer.makeCurrent();
        observeReads(read, reads::add);
        // Inside outer, a read goes first to the new observer and then to outer's own, giving x
        // and then outer after the first x.
        assertEquals(list("x", "x", "outer"), reads);
    }

    @Test
    public void selectsCandidates() {
        List three = list(bid(1, 0.5).get(0), bid(3, 0.9).get(0), bid(2, 0.9).get(0));
        // Slots 3 and 2 tie at 0.9, both above 0.5, and slot 2 is chosen.
        assertEquals("2 estimated/max_estimated_revenue/null/null", pick(selectBest(three)));
        // A zero estimate counts as no valid estimate, so selection falls back to the lowest slot
        // index.
        assertEquals("4 cloud_index/min_slot_index/no_valid_est/null", pick(selectFrom(bid(4, 0), true)));
        assertNull(selectMaxEstimated(bid(1, Double.NaN)));
        List a = bid(1, 0.8), b = bid(2, 1.0), same = bid(3, 0.8), na = bid(5, 0), nb = bid(6, Double.NaN);
        // Mode 0 takes the higher 1.0 (slot 2). On a 0.8 tie, mode 1 keeps the first list and mode
        // 2 the second. With estimates 0 and NaN, mode 1 keeps slot 5 and mode 4 picks slot 6.
        assertEquals("2 1 3 5 6", between(a, b, 0) + " " + between(a, same, 1) + " " + between(a, same, 2) + " "
                + between(na, nb, 1) + " " + between(na, nb, 4));
        // Slot 1 earns 0.8 / 1.0 = 80 percent of the best; a threshold of 101 is reported as
        // bucket 80, and 80 counts as within it, so slot 1 stays.
        assertEquals("1 price_pct/within_pct/null/80", pick(selectBetween(a, b, 3, false, 101)));
        // At threshold 90 the same 80 percent is below the bucket, so slot 2 wins.
        assertEquals("2 price_pct/below_pct/null/90", pick(selectBetween(a, b, 3, false, 90)));
        assertEquals("2 estimated/max_estimated_revenue/null/80", pick(selectBetween(a, b, 4, false, 80)));
        // With the flag set, a meta candidate at zero estimate beats an admob one also at zero.
        assertEquals("7 meta_zero_boost/zero_est/null/null", pick(selectBetween(na, bid(7, 0), 1, true, 80)));
        // Null and empty inputs still return a result, only with no candidate.
        assertNull(selectBetween(null, list(), 1, true, 80).candidate);
    }

    @Test
    public void kotlinRuntimeHelpers() {
        // The second argument comes first in the result: x and SSL_ give SSL_x.
        assertEquals("SSL_x", stringPlus("x", "SSL_"));
        assertTrue(areEqual(null, null) && compare(1, 2) < 0);
        Throwable t = assertThrows(RuntimeException.class, () -> throwUninitializedProperty("p"));
        assertEquals("lateinit property p has not been initialized", t.getMessage());
        // The stack is trimmed so its top frame is not inside StringUtils.
        assertNotEquals(StringUtils.class.getName(), t.getStackTrace()[0].getClassName());
        assertThrows(RuntimeException.class, () -> newList(0).add(1));
    }

    @Test
    public void okioEnds() throws Exception {
        File f = new File(ctx.getCacheDir(), "o");
        // Each sink call replaces the file's contents, so writing hi after old leaves 2 bytes, not
        // 5.
        sink(f).write(new Buffer().writeUtf8("old"), 3);
        sink(f).write(new Buffer().writeUtf8("hi"), 2);
        assertEquals(2, source(f).read(new Buffer(), 99));
        assertThrows(IOException.class, () -> source(new File(f, "x")));
        // An AssertionError with the message getsockname failed and a cause is recognized.
        assertTrue(isAndroidGetsocknameError(new AssertionError("getsockname failed", new Exception())));
    }

    @Test
    public void accessibilitySpans() {
        SpanStyle st = new SpanStyle();
        // The ARGB color sits in the upper 32 bits of the long, and the span reports it as
        // 0xFFFF0000.
        st.textForegroundStyle = new ColorStyle(0xFFFF0000L << 32);
        // Packs 2 into the high 32 bits and the bit pattern of 1.5f into the low 32.
        st.fontSize = 2L << 32 | Float.floatToIntBits(1.5f);
        st.fontStyle = new FontStyle(1);
        st.background = Color.Unspecified;
        st.textDecoration = new TextDecoration(3);
        SpannableString s = toAccessibilitySpannableString(new AnnotatedString("Hello", list(new AnnotatedRange(st, 0, 5)),
                list(new AnnotatedRange(new VerbatimTtsAnnotation("hi"), 1, 3))), null, null);
        assertEquals(0xFFFF0000, s.getSpans(0, 5, ForegroundColorSpan.class)[0].getForegroundColor());
        // FontStyle(1) becomes a StyleSpan with style 2, Typeface.ITALIC.
        assertEquals(2, s.getSpans(0, 5, StyleSpan.class)[0].getStyle());
        // The total is pinned at six spans over the whole text, so a span added or dropped by the
        // conversion breaks the test.
        assertEquals(6, s.getSpans(0, 5, Object.class).length);
    }

    /**
     * Puts one condition on key k with source E into a single group and matches it against a map
     * holding actual under k.
     */
    private static boolean rule(int op, Object actual, Object... values) {
        HashMap props = new HashMap();
        props.put("k", actual);
        return matchesRules("t", list(list(new RuleCondition("k", "E", list(values), op))), props, null);
    }

    @Test
    public void ruleMatching() {
        // Op 1 treats 10 and 10.0 as equal numbers, op 2 holds for a with no values, op 3 holds
        // for 10 against 9 numerically, ops 4 and 6 hold on equal values and op 5 for 1 against 2.
        assertTrue(rule(1, "10", "10.0") && rule(2, "a") && rule(3, "10", "9") && rule(4, 5, "5") && rule(5, 1, 2));
        // Op 7 finds a in its list, op 8 holds when c is absent, op 9 holds for a blank string or
        // an empty list, and op 11 holds for 5 within 1 to 5 inclusive.
        assertTrue(rule(6, 2, 2) && rule(7, "a", "b", "a") && rule(8, "c", "a") && rule(9, " ") && rule(9, list()));
        assertTrue(rule(10, 0) && rule(11, 5, 1, 5));
        // Op 3 fails once a value is not numeric, op 7 does not match 5 to the string 5, op 9
        // rejects 0 and op 11 rejects 6.
        assertFalse(rule(1, "a") || rule(3, "10", "9x") || rule(7, 5, "5") || rule(9, 0) || rule(11, 6, 1, 5));
        // Op 11 fails with one bound, a null actual fails op 1, and op 12 does not match here.
        assertFalse(rule(11, 1, 1) || rule(1, null, 1) || rule(12, 1, 1));
        // Compared as numbers, 10 is greater than 9, which string order would not give.
        assertEquals(1, compareValues("10", "9"));
        HashMap m = new HashMap();
        m.put("k", "12");
        ArrayList groups = list(list(new RuleCondition("k", "E", list("10"), 3), new RuleCondition("k", "U", list("12"), 1)));
        // An empty group list matches; the U condition reads the last map, so it fails once that
        // map is empty.
        assertTrue(matchesRules("t", list(), m, m) && matchesRules("t", groups, m, m));
        assertFalse(matchesRules("t", groups, m, new HashMap()));
        groups.add(list(new RuleCondition("x", "Z", list(-1), 1)));
        // Groups are alternatives: the added group with source Z matches by itself, so the whole
        // set passes.
        assertTrue(matchesRules("t", groups, m, new HashMap()));
    }

    @Test
    public void prewarmConfig() {
        ads_mobile_sdk.ug2 c = parsePrewarmConfig(JsonParser.parseString("{'enable_prewarming':true,"
                + "'hsdp_invocation_callback_bitmask':5,'extra_query_params':'{\"a\":\"1\",\"b\":2}'}").getAsJsonObject());
        // extra_query_params holds a JSON string that is parsed into a map with both entries.
        assertEquals("true 5  {a=1, b=2}", c.enablePrewarming + " " + c.callbackBitmask + " " + c.referrer + " " + c.extraQueryParams);
        c = parsePrewarmConfig(JsonParser.parseString("{'extra_query_params':'{\"a\":{}}'}").getAsJsonObject());
        // An object as a value leaves the map empty.
        assertTrue(c.extraQueryParams.isEmpty());
        // A null input yields an error message mentioning JsonObject.
        assertTrue(CommonHelpers.errorsFor(null).messages.contains("JsonObject"));
    }

    @Test
    public void executors() {
        ThreadPoolExecutor pool = (ThreadPoolExecutor) newWorkerPool(true);
        assertTrue(pool.getCorePoolSize() >= 2 && pool.getCorePoolSize() <= 4);
        // Each conversion back returns the original object rather than a new wrapper, in both
        // directions.
        assertSame(pool, asExecutor(asCoroutineDispatcher(pool)));
        CoroutineDispatcher u = Dispatchers.getUnconfined();
        assertSame(u, asCoroutineDispatcher(asExecutor(u)));
    }

    @Test
    public void awaitsPlayTasks() {
        Object[] got = new Object[1];
        Continuation<Object> k = new Continuation<Object>() {
            public CoroutineContext getContext() {
                return EmptyCoroutineContext.INSTANCE;
            }

            public void resumeWith(Object r) {
                got[0] = r;
            }
        };
        // A finished task's value is returned directly and a failed task's exception thrown
        // directly, without resuming k.
        assertEquals("r", await(Tasks.forResult("r"), k));
        assertThrows(IOException.class, () -> await(Tasks.forException(new IOException()), k));
        TaskCompletionSource<String> src = new TaskCompletionSource<>();
        // A pending task suspends, and completing its source later resumes k with the result.
        assertSame(IntrinsicsKt.getCOROUTINE_SUSPENDED(), await(src.getTask(), k));
        src.setResult("r");
        assertEquals("r", got[0]);
    }

    @Test
    public void callbackFutures() throws Exception {
        assertEquals("done", launchFuture(Dispatchers.getUnconfined(), (scope, k) -> "done").get());
        // An exception from the callback completes the delegate exceptionally, so join wraps it in
        // CompletionException.
        assertThrows(CompletionException.class, () -> getFuture(c -> {
            throw new IOException();
        }).delegate.join());
        boolean[] cancelled = {false};
        SafeFuture f = getFuture(c -> {
            c.addCancellationListener(() -> cancelled[0] = true, DirectExecutor.INSTANCE);
            return null;
        });
        // Cancelling the future runs listeners registered through the completer.
        assertTrue(f.cancel(false) && cancelled[0]);
    }

    @Test
    public void hevcCodecStrings() {
        // Profile space 1 gives prefix A, a true tier flag gives H before level 120, and trailing
        // zero constraint bytes are dropped, leaving B0.
        assertEquals("hvc1.A2.6.H120.B0", buildHevcCodecString(1, true, 2, 6, new int[]{0xB0, 0, 0}, 120));
        // Profile space 0 adds no prefix and a false tier flag gives L; constraint bytes 0, 1, 0
        // print as 00.01, keeping the leading zero and dropping the trailing one.
        assertEquals("hvc1.1.60.L93.00.01", buildHevcCodecString(0, false, 1, 0x60, new int[]{0, 1, 0}, 93));
        // Index 3 of the two tables gives C and 1.
        assertEquals("C1", profileSpaceLabels[3] + startCode[3]);
    }

    @Test
    public void glChecks() {
        checkGlError();
        assertThrows(GlException.class, () -> checkGlCondition("bad", false));
        // This extension is reported unsupported in the test environment.
        assertFalse(isEglExtensionSupported("EGL_KHR_image"));
    }

    @Test
    public void fontTempFiles() {
        File f = getTempFile(ctx);
        // The name is .font, two numbers joined by a dash, then -0.
        assertTrue(f.getName().matches("\\.font\\d+-\\d+-0"));
        assertTrue(copyToFile(new ByteArrayInputStream("abc".getBytes()), f));
        assertEquals(3, f.length());
    }

    @Test
    public void emojiConfig() {
        // Before any provider is registered no config is built.
        assertNull(createEmojiConfig(ctx));
        ResolveInfo r = new ResolveInfo();
        ProviderInfo info = r.providerInfo = new ProviderInfo();
        info.packageName = "f";
        (info.applicationInfo = new ApplicationInfo()).flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(ctx.getPackageManager()).addResolveInfoForIntent(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), r);
        PackageInfo p = new PackageInfo();
        p.packageName = "f";
        p.signatures = new Signature[]{new Signature(new byte[]{1, 2})};
        shadowOf(ctx.getPackageManager()).installPackage(p);
        // The config's request carries the provider package's signature bytes as its first
        // certificate.
        assertArrayEquals(new byte[]{1, 2}, (byte[]) ((List) createEmojiConfig(ctx).loader.request.certificates.get(0)).get(0));
    }

    @Test
    public void findsViewTreeOwner() {
        FrameLayout root = new FrameLayout(ctx);
        View leaf = new View(ctx);
        root.addView(leaf);
        // No owner is tagged yet, so the search from the leaf finds nothing.
        assertNull(findViewTreeOwner(leaf));
        ViewTreeOwner owner = new ViewTreeOwner() {
        };
        root.setTag(ViewTreeFunctions.OWNER_KEY, owner);
        // The owner tagged on the parent is found from the child, so the search walks up the view
        // tree.
        assertSame(owner, findViewTreeOwner(leaf));
    }

    @Test
    public void rangeTable() {
        RangeTable t = new RangeTable(list(new RangeEntry(18, 24, 5), new RangeEntry(25, 0, 9)));
        // An upper bound of 0 marks an open range, printed 25+, and a value below every entry
        // prints none.
        assertEquals("18-24 25+ none", t.formatRange(20) + " " + t.formatRange(99) + " " + t.formatRange(17));
        // 1000 falls in the open entry and returns its 9; 0 and 3 match no entry and give -1.
        assertEquals("9 -1 -1", t.findValue(1000) + " " + t.findValue(0) + " " + t.findValue(3));
    }

    @Test
    public void textHolders() {
        UrlKey k = new UrlKey("id", null, "u");
        assertEquals(k, new UrlKey("id", null, "u"));
        // A 31-based hash seeded with 17, the null middle field adding 0: ((17*31 + h(id))*31 +
        // 0)*31 + h(u) = (527 + h(id))*961 + h(u).
        assertEquals((527 + "id".hashCode()) * 961 + "u".hashCode(), k.hashCode());
        assertEquals("id: url=u", k.toString());
        CharArraySequence s = new CharArraySequence("hello".toCharArray());
        s.length = 3;
        // Length 3 shortens toString to hel and clips subSequence(1, 9) to el, yet charAt(4) still
        // reads the o in the backing array.
        assertEquals("hel o el", s + " " + s.charAt(4) + " " + s.subSequence(1, 9));
        assertEquals(-1, new TextLabel("a", 1, 2).index);
    }

    @Test
    public void byteReaderChunks() throws Exception {
        List<Object> chunks = list();
        InputStream in = new ByteArrayInputStream(new byte[10000]) {
            public synchronized int read(byte[] b, int off, int len) {
                chunks.add(off == 0 ? len : 0);
                return super.read(b, off, len);
            }
        };
        assertEquals(10000, ByteReader.readAllBytes(in).length);
        // Each new buffer is four times the last, 128, 512, 2048 and 8192, the last taking the
        // remaining 7312 of 10000 bytes; the final read at a nonzero offset hits end of stream.
        assertEquals(list(128, 512, 2048, 8192, 0), chunks);
    }

    @Test
    public void smallHelpers() throws Exception {
        // The identity transformer passes null through.
        assertNull(((Transformer) x -> x).transform(null));
        assertSame(UnsafeAccess.getUnsafe(), new UnsafeAccess().run());
        // The flag set on the builder survives into the built action.
        assertTrue(NotificationBuilders.withAllowGeneratedReplies(new Notification.Action.Builder(null, "t", null), true)
                .build().getAllowGeneratedReplies());
    }

    @Test
    public void mappingIterators() {
        List<Object> items = list(1, 2, 3);
        Iterator it = new TransformingSequence(CollectionsKt.asSequence(items), x -> (Integer) x * 10).iterator();
        assertEquals(10, it.next());
        // remove on the mapping iterator deletes the source element 1 from items.
        it.remove();
        assertEquals(list(2, 3), items);
        Iterator ro = new TransformedItems(items::iterator, x -> "v" + x).iterator();
        assertEquals("v2", ro.next());
        // This wrapper's iterator is read-only and throws on remove.
        assertThrows(UnsupportedOperationException.class, ro::remove);
    }
}
