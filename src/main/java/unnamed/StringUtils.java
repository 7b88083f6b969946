/*
 * Static helpers for several unrelated jobs: choosing a winning bid by estimated revenue and slot
 * index, matching rule conditions against event and user properties, attribution logging, file and
 * stream adapters, accessibility spans, GL/EGL checks, bridges between executors, coroutines and
 * futures, and emoji font provider lookup. selectBetween and selectFrom both end in selectBest,
 * which tries selectMaxEstimated first and falls back to minSlotCandidate. selectBetween also uses
 * compareByPercent. matchesRules relies on compareValues and firstOrNull. isEglExtensionSupported
 * relies on checkGlCondition and checkGlError, and several methods rethrow checked exceptions
 * unchecked through sneakyThrow. The class holds no state besides its public constant fields.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.content.res.Resources;
import android.net.Uri;
import android.opengl.EGL14;
import android.opengl.EGLDisplay;
import android.opengl.GLES20;
import android.opengl.GLU;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.BackgroundColorSpan;
import android.text.style.ScaleXSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.text.style.TtsSpan;
import android.text.style.UnderlineSpan;
import android.util.Log;
import android.view.View;

import com.google.android.gms.tasks.Task;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import kotlin.UninitializedPropertyAccessException;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.ExecutorCoroutineDispatcherImpl;
import kotlinx.serialization.KSerializer;
import okio.Timeout;

public abstract class StringUtils {
    public static final byte[] startCode = new byte[]{0, 0, 0, 1};
    /**
     * Indexed by profileSpaceIdx in buildHevcCodecString, so only indexes 0 to 3 are valid. Index
     * 0 adds nothing before the profile number, and any other index throws
     * ArrayIndexOutOfBoundsException.
     */
    public static final String[] profileSpaceLabels = new String[]{"", "A", "B", "C"};
    /**
     * A shared zero-length array, so callers needing an empty serializer array need not allocate
     * one.
     */
    public static final KSerializer[] emptySerializers = new KSerializer[0];
    public static final Marker markerTen = new Marker(10);
    public static final Marker markerZero = new Marker(0);

    /**
     * Writes the begin banner and the start line. logAutoRequestFailure writes the matching end
     * banner.
     */
    public static void logAutoRequestStart(String plugin) {
        AdLog.info("Attribution", "-------------------- autoRequestAttribution begin --------------------");
        AdLog.info("Attribution", "request start | plugin=" + plugin + " | trigger=autoRequest");
    }

    public static void logAutoRequestFailure(String plugin, long elapsedMs, AdError failure) {
        // A null failure logs nothing at all, the end banner included.
        if (failure == null) {
            return;
        }
        String message = failure.message;
        // A message with either phrase counts as an empty result and gets the shorter "request
        // empty" line without category, code or cause. A null message always takes the error path.
        // For example, "empty attribution info received" is logged as empty, while "timeout" is
        // logged as a failure.
        if (message == null || !message.contains("empty attribution info") && !message.contains("without usable fields")) {
            AdLog.error("Attribution",
                    "request fail | plugin=" + plugin + " | trigger=autoRequest | elapsed=" + elapsedMs + "ms | category="
                    + ErrorCategory.label(failure.category) + " | code=" + failure.code + " | msg=" + message,
                    failure.cause);
        } else {
            // Builds the empty-result line up to the elapsed time. The "ms" suffix and the tag are
            // passed on to Helpers.appendAndLog.
            Helpers.appendAndLog(new StringBuilder("request empty | plugin=").append(plugin)
                    .append(" | trigger=autoRequest | elapsed=").append(elapsedMs), "ms", "Attribution");
        }
        // Reached by both branches, so each non-null failure closes the banner opened by
        // logAutoRequestStart.
        AdLog.info("Attribution", "-------------------- autoRequestAttribution end ----------------------");
    }

    /**
     * Maps the whole content behind the URI read-only into memory. Returns null when the resolver
     * yields no descriptor or any IOException occurs, FileNotFoundException included. Per the Java
     * NIO rules, the mapping stays usable after the descriptor, stream and channel are closed by
     * the try blocks.
     */
    public static MappedByteBuffer mapUriToBuffer(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                // The full current size is mapped from offset 0, so a zero-length file gives an
                // empty buffer rather than null.
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Runs the block inside a snapshot that reports every state read to the given observer.
     */
    public static Object observeReads(Function0 block, Callback readObserver) {
        Snapshot previous = (Snapshot) Snapshots.threadSnapshot.get();
        Snapshot snapshot;
        // A current snapshot that is not a MutableSnapshot gets a nested snapshot carrying the
        // observer. Otherwise a transparent mutable snapshot is built over the current mutable
        // one, or over nothing when no snapshot is current, so state writes inside the block still
        // reach the parent.
        if (previous != null && !(previous instanceof MutableSnapshot)) {
            snapshot = previous.takeNestedSnapshot(readObserver);
        } else {
            snapshot = new TransparentObserverMutableSnapshot(
                    previous instanceof MutableSnapshot ? (MutableSnapshot) previous : null, readObserver, null, true, false);
        }
        Object result;
        try {
            // makeCurrent hands back the snapshot that was current before. The inner finally
            // restores it even if the block throws, and only then does the outer finally dispose
            // the temporary snapshot, so the thread is never left pointing at a disposed snapshot.
            Snapshot old = snapshot.makeCurrent();
            try {
                result = block.invoke();
            } finally {
                Snapshot.restoreCurrent(old);
            }
        } finally {
            snapshot.dispose();
        }
        return result;
    }

    /**
     * Two passes: the first finds the smallest slotIndex, the second collects every candidate with
     * that index and returns the earliest in list order. With slot indexes [3, 1, 1] the second
     * element wins. An empty list leaves no matches and returns null.
     */
    public static BidCandidate minSlotCandidate(List list) {
        int minIndex = Integer.MAX_VALUE;
        for (BidCandidate candidate : (List<BidCandidate>) list) {
            int slotIndex = candidate.slotIndex;
            if (slotIndex < minIndex) {
                minIndex = slotIndex;
            }
        }
        ArrayList matches = new ArrayList<>();
        for (BidCandidate candidate : (List<BidCandidate>) list) {
            if (candidate.slotIndex == minIndex) {
                matches.add(candidate);
            }
        }
        if (!matches.isEmpty()) {
            return (BidCandidate) matches.get(0);
        }
        return null;
    }

    /**
     * Picks one candidate from two lists. Both lists are reduced with selectBest, and the winners
     * are then compared by revenue in the way the mode gives.
     */
    public static SelectionResult selectBetween(List primary, List secondary, int mode, boolean zeroBoost, int pricePct) {
        if (mode == 0) {
            // Mode 0 is treated as mode 1.
            mode = 1;
        }
        // Out-of-range percentages fall back to 80. For example 0 or 150 become 80, while 50 stays
        // 50.
        int percent = pricePct < 1 || pricePct > 100 ? 80 : pricePct;
        boolean primaryEmpty = primary == null || primary.isEmpty();
        boolean secondaryEmpty = secondary == null || secondary.isEmpty();
        if (primaryEmpty && secondaryEmpty) {
            // Both sides empty or null gives a result with no candidate and no reason.
            return new SelectionResult(null, null, false, 6);
        }
        ArrayList combined = new ArrayList<>();
        if (primary != null) {
            combined.addAll(primary);
        }
        if (secondary != null) {
            combined.addAll(secondary);
        }
        // The zero-estimate boost looks at both lists together and, when it picks a candidate,
        // wins before any per-list selection.
        if (zeroBoost && ZeroEstimates.hasZeroEstimates(combined, null, null)) {
            BidCandidate boosted = ZeroEstimates.pickBoosted(combined);
            if (boosted != null) {
                return new SelectionResult(boosted, new SelectionReason("meta_zero_boost", "zero_est", null, null), false, 6);
            }
        }
        // With only one side populated, that side's best is returned as it stands, with no percent
        // rule applied.
        if (primaryEmpty) {
            return selectBest(secondary);
        }
        if (secondaryEmpty) {
            return selectBest(primary);
        }
        SelectionResult first = selectBest(primary);
        BidCandidate firstCandidate = first.candidate;
        SelectionResult second = selectBest(secondary);
        BidCandidate secondCandidate = second.candidate;
        boolean firstValid = firstCandidate != null && Estimates.isValid(firstCandidate.estimatedRevenue);
        boolean secondValid = secondCandidate != null && Estimates.isValid(secondCandidate.estimatedRevenue);
        if (firstValid && secondValid) {
            // Revenues are compared in micros
            long firstMicros = Math.round(firstCandidate.estimatedRevenue * 1E06);
            long secondMicros = Math.round(secondCandidate.estimatedRevenue * 1E06);
            // Helpers.ordinalOf turns the mode into the branch below. Ordinal 2 favours the
            // primary by percent, ordinal 3 favours the secondary by percent, and ordinal 1 takes
            // the primary only when it earns strictly more. Any other ordinal takes the primary on
            // ties. With 1.5 against 1.5 (1,500,000 micros each), ordinal 1 returns the secondary
            // while another ordinal such as 4 returns the primary.
            int ordinal = Helpers.ordinalOf(mode);
            if (ordinal != 1) {
                if (ordinal == 2) {
                    return compareByPercent(first, firstMicros, second, secondMicros, percent);
                }
                if (ordinal == 3) {
                    return compareByPercent(second, secondMicros, first, firstMicros, percent);
                }
                if (firstMicros >= secondMicros) {
                    return first;
                }
            } else if (secondMicros < firstMicros) {
                return first;
            }
        } else if (!secondValid && (firstValid || mode != 4 && mode != 2)) {
            return first;
        }
        return second;
    }

    /**
     * Single-list form of selectBetween: applies the same zero-estimate boost, then selectBest. A
     * null or empty list gives a result with no candidate and no reason.
     */
    public static SelectionResult selectFrom(List list, boolean zeroBoost) {
        if (list != null && !list.isEmpty()) {
            if (zeroBoost && ZeroEstimates.hasZeroEstimates(list, null, null)) {
                BidCandidate boosted = ZeroEstimates.pickBoosted(list);
                if (boosted != null) {
                    return new SelectionResult(boosted, new SelectionReason("meta_zero_boost", "zero_est", null, null), false, 6);
                }
            }
            return selectBest(list);
        }
        return new SelectionResult(null, null, false, 6);
    }

    /**
     * Prefers selectMaxEstimated. When no candidate has a valid estimate, it falls back to the
     * only element or the smallest slot index, with the reason "cloud_index"/"min_slot_index".
     */
    public static SelectionResult selectBest(List list) {
        SelectionResult estimated = selectMaxEstimated(list);
        if (estimated != null) {
            return estimated;
        }
        SelectionResult result;
        if (list != null && !list.isEmpty()) {
            // A single element is taken directly, without checking its slot index.
            BidCandidate candidate = list.size() == 1 ? (BidCandidate) list.get(0) : minSlotCandidate(list);
            if (candidate == null) {
                result = new SelectionResult(null, null, false, 6);
            } else {
                result = new SelectionResult(candidate, new SelectionReason("cloud_index", "min_slot_index", null, null), false, 6);
            }
        } else {
            result = new SelectionResult(null, null, false, 6);
        }
        SelectionReason reason = result.reason;
        // A result with no reason is the empty one and is returned as it stands.
        if (reason == null) {
            return result;
        }
        // Rebuilds the reason, keeping source and rule and adding "no_valid_est", so callers can
        // tell this fallback from an estimate-based pick.
        return new SelectionResult(result.candidate,
                new SelectionReason(reason.source, reason.rule, "no_valid_est", null), false, 6);
    }

    /**
     * Compares two results already known to hold valid estimates, giving the preferred one an
     * allowance of percent of the other's revenue. A preferred result that earns at least as much
     * keeps its own reason, with the percent attached.
     */
    public static SelectionResult compareByPercent(SelectionResult preferred, long preferredMicros, SelectionResult other,
                                                   long otherMicros, int percent) {
        BidCandidate candidate = preferred.candidate;
        if (preferredMicros >= otherMicros) {
            SelectionReason reason = preferred.reason;
            if (reason == null) {
                return preferred;
            }
            return new SelectionResult(candidate, new SelectionReason(reason.source, reason.rule,
                    reason.note, Integer.valueOf(percent)), false, 6);
        }
        // Cross-multiplies in long to test preferred ≥ other × percent / 100 without division.
        // With percent 80 and other 1,000,000 micros, preferred 850,000 gives 85,000,000 ≥
        // 80,000,000 and wins as "within_pct". Preferred 700,000 gives 70,000,000, so the other
        // wins as "below_pct".
        if (preferredMicros * 100L >= otherMicros * percent) {
            return new SelectionResult(candidate, new SelectionReason("price_pct", "within_pct", null, Integer.valueOf(percent)), false, 6);
        }
        BidCandidate otherCandidate = other.candidate;
        return new SelectionResult(otherCandidate, new SelectionReason("price_pct", "below_pct", null, Integer.valueOf(percent)), false, 6);
    }

    /**
     * Drops every stack frame up to and including the last one of the given class.
     */
    public static void sanitizeStackTrace(RuntimeException exception, String className) {
        // lastIndex stays -1 when the class never appears, and then the copy from index 0 keeps
        // every frame. Frames [A, C, C, B] with class C keep only [B].
        StackTraceElement[] stackTrace = exception.getStackTrace();
        int length = stackTrace.length;
        int lastIndex = -1;
        for (int i = 0; i < length; i++) {
            if (className.equals(stackTrace[i].getClassName())) {
                lastIndex = i;
            }
        }
        exception.setStackTrace(Arrays.copyOfRange(stackTrace, lastIndex + 1, length));
    }

    public static StreamSink sink(File file) {
        try {
            // Opens in truncate mode, so any existing content is lost.
            FileOutputStream stream = new FileOutputStream(file, false);
            return new StreamSink(1, stream, new Timeout());
        } catch (IOException e) {
            // sneakyThrow never returns. The throw keyword only tells the compiler this path ends,
            // while the IOException itself reaches the caller unchecked.
            throw sneakyThrow(e);
        }
    }

    public static final StreamSource source(File file) {
        try {
            return new StreamSource(new FileInputStream(file), Timeout.NONE);
        } catch (IOException e) {
            // As in sink, a missing or unreadable file reaches the caller as the original
            // IOException, undeclared.
            throw sneakyThrow(e);
        }
    }

    public static final StreamSource source(InputStream stream) {
        // The stream is handed over and is closed by whoever closes the returned source.
        return new StreamSource(stream, new Timeout());
    }

    public static String stringPlus(Object value, String prefix) {
        // The prefix comes first, and a null value appears as "null" by Java string concatenation.
        // For example, stringPlus(5, "n=") gives "n=5".
        return prefix + value;
    }

    /**
     * Always throws, so it never returns normally.
     */
    public static void throwUndefinedForReified() {
        throw new UnsupportedOperationException("This function has a reified type parameter and thus can only be inlined at compilation time, not called directly.");
    }

    public static void throwUninitializedProperty(String propertyName) {
        String message = CommonHelpers.concat("lateinit property ", propertyName, " has not been initialized");
        UninitializedPropertyAccessException exception = new UninitializedPropertyAccessException(message);
        // Removes the frames of this class, so the reported trace starts at the code that read the
        // property.
        sanitizeStackTrace(exception, StringUtils.class.getName());
        throw exception;
    }

    /**
     * Copies the plain text, then turns each span style range into platform spans over the same
     * start and end. After that it adds verbatim text-to-speech spans for annotations that overlap
     * the text.
     */
    public static final SpannableString toAccessibilitySpannableString(AnnotatedString annotatedString, Density density,
                                                                       FontFamilyResolver fontFamilyResolver) {
        String text;
        SpannableString spannable = new SpannableString(text = annotatedString.text);
        List spanStyles = annotatedString.spanStyles;
        int size = spanStyles.size();
        for (int i = 0; i < size; i++) {
            AnnotatedRange range = (AnnotatedRange) spanStyles.get(i);
            SpanStyle style = (SpanStyle) range.item;
            int start = range.start;
            int end = range.end;
            long color = style.textForegroundStyle.getColor();
            long fontSize = style.fontSize;
            FontWeight fontWeight = style.fontWeight;
            FontStyle fontStyle = style.fontStyle;
            TextGeometricTransform geometricTransform = style.textGeometricTransform;
            TextLocaleList localeList = style.localeList;
            long background = style.background;
            TextDecoration decoration = style.textDecoration;
            TextForegroundStyle foreground = style.textForegroundStyle;
            // Reuses the foreground style when its colour equals the colour read above. Otherwise
            // a specified colour is wrapped in a new ColorStyle and an unspecified one maps to
            // ForegroundStyles.unspecified. The chosen style's colour is what gets set.
            SpannableExtensions.setColor(spannable, (Color.equalsValue(color, foreground.getColor()) ? foreground
                    : color != Color.Unspecified ? new ColorStyle(color) : ForegroundStyles.unspecified).getColor(), start, end);
            SpannableExtensions.setFontSize(spannable, fontSize, density, start, end);
            if (fontWeight != null || fontStyle != null) {
                // A style given without a weight uses FontWeight.NORMAL.
                FontWeight weight = fontWeight == null ? FontWeight.NORMAL : fontWeight;
                // A weight given without a style uses style value 0.
                int styleValue = fontStyle != null ? fontStyle.value : 0;
                // SPAN_EXCLUSIVE_EXCLUSIVE: spans do not grow when text is inserted
                // at their edges.
                spannable.setSpan(new StyleSpan(TypefaceStyles.androidStyle(weight, styleValue)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (decoration != null) {
                int mask = decoration.mask;
                // (mask | 1) == mask holds exactly when bit 1 is set, and the same test with 2
                // checks the second bit. Mask 3 adds both underline and strikethrough, and mask 2
                // adds only strikethrough.
                if ((mask | 1) == mask) {
                    spannable.setSpan(new UnderlineSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                if ((mask | 2) == mask) {
                    spannable.setSpan(new StrikethroughSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            if (geometricTransform != null) {
                spannable.setSpan(new ScaleXSpan(geometricTransform.scaleX), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (localeList != null) {
                SpannableExtensions.setLocaleList(spannable, LocaleSpans.INSTANCE.localeOf(localeList), start, end);
            }
            // An unspecified background adds no span. Any other value is converted to a packed
            // ARGB int first.
            if (background != Color.Unspecified) {
                spannable.setSpan(new BackgroundColorSpan(ColorConversions.toArgb(background)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        int length = text.length();
        List annotations = annotatedString.annotations;
        // Pre-sized to the annotation count, the most that can pass the filter. Only verbatim
        // annotations whose range intersects 0 to the text length are kept.
        ArrayList ttsRanges = new ArrayList<>(annotations.size());
        int annotationCount = annotations.size();
        for (int i = 0; i < annotationCount; i++) {
            Object item = annotations.get(i);
            AnnotatedRange range = (AnnotatedRange) item;
            if (range.item instanceof VerbatimTtsAnnotation && AnnotatedStrings.intersect(0, length, range.start, range.end)) {
                ttsRanges.add(item);
            }
        }
        int ttsCount = ttsRanges.size();
        for (int i = 0; i < ttsCount; i++) {
            AnnotatedRange range = (AnnotatedRange) ttsRanges.get(i);
            VerbatimTtsAnnotation annotation = (VerbatimTtsAnnotation) range.item;
            // Each kept annotation becomes a verbatim TtsSpan over its original range, so screen
            // readers speak that text as given.
            TtsSpan span = new TtsSpan.VerbatimBuilder(annotation.verbatim).build();
            spannable.setSpan(span, range.start, range.end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }

    /**
     * Returns the candidate with the highest valid estimated revenue, or null when none is valid
     * so that selectBest can fall back. A one-element list is accepted only when its estimate is
     * valid. Ties at the maximum go to minSlotCandidate: revenues [0.5, 0.8, 0.8] with slots [0,
     * 4, 2] pick the 0.8 at slot 2.
     */
    public static SelectionResult selectMaxEstimated(List list) {
        if (list != null && !list.isEmpty()) {
            BidCandidate best;
            if (list.size() == 1) {
                best = (BidCandidate) list.get(0);
                if (!Estimates.isValid(best.estimatedRevenue)) {
                    best = null;
                }
            } else {
                // NEGATIVE_INFINITY stands for "nothing valid seen yet", and the check after the
                // loop relies on it.
                double max = Double.NEGATIVE_INFINITY;
                for (BidCandidate candidate : (List<BidCandidate>) list) {
                    double revenue = candidate.estimatedRevenue;
                    if (Estimates.isValid(revenue) && revenue > max) {
                        max = revenue;
                    }
                }
                if (max != Double.NEGATIVE_INFINITY) {
                    ArrayList ties = new ArrayList<>();
                    for (BidCandidate candidate : (List<BidCandidate>) list) {
                        // Equality on doubles is exact here because max was copied from one of
                        // these same values.
                        if (Estimates.isValid(candidate.estimatedRevenue) && candidate.estimatedRevenue == max) {
                            ties.add(candidate);
                        }
                    }
                    if (ties.isEmpty()) {
                        best = null;
                    } else if (ties.size() == 1) {
                        best = (BidCandidate) ties.get(0);
                    } else {
                        best = minSlotCandidate(ties);
                    }
                } else {
                    best = null;
                }
            }
            if (best != null) {
                return new SelectionResult(best, new SelectionReason("estimated", "max_estimated_revenue", null, null), false, 6);
            }
        }
        return null;
    }

    /**
     * Compares numerically when both values parse as numbers, else as strings.
     */
    public static int compareValues(Object value, Object other) {
        // A null expected value makes any value count as smaller. value itself must not be null.
        if (other == null) {
            return -1;
        }
        try {
            // Numbers compare as doubles, so "10" against "9" gives 1, whereas the string fallback
            // would give -1. If either side fails to parse, as with "abc" against "9", both are
            // compared as strings.
            return Double.valueOf(Double.parseDouble(value.toString()))
                    .compareTo(Double.valueOf(Double.parseDouble(other.toString())));
        } catch (NumberFormatException e) {
            return value.toString().compareTo(other.toString());
        }
    }

    public static ads_mobile_sdk.d61 wrapValue(SdkValue receiver, SdkValue value, boolean flag) {
        // The receiver is not used. Only value and flag reach the constructor.
        return new ads_mobile_sdk.d61(value, flag);
    }

    /**
     * Reads the prefetch settings from the config, using false, "" or 0 where a key is absent. The
     * argument order must match the constructor's parameters. extra_query_params holds a JSON
     * object encoded as a string, defaulting to "{}".
     */
    public static ads_mobile_sdk.ug2 parsePrewarmConfig(JsonObject config) {
        String extraParamsJson = ads_mobile_sdk.d62.a(config, "extra_query_params", "{}");
        Map extraParams;
        try {
            JsonObject parsed = new Gson().fromJson(extraParamsJson, JsonObject.class);
            extraParams = new LinkedHashMap<>();
            // A LinkedHashMap keeps the JSON key order. A value Gson cannot read as a string, such
            // as a nested object or JSON null, throws and sends the whole map to the failure path.
            for (Map.Entry<String, JsonElement> entry : parsed.entrySet()) {
                String key = entry.getKey();
                JsonElement value = entry.getValue();
                extraParams.put(key, value.getAsString());
            }
        } catch (Exception e) {
            ArrayList errors = CommonHelpers.errorsFor(e).messages;
            String message = e.getMessage();
            // The failure is recorded by message, or by class name when there is none, and the map
            // falls back to an empty one instead of failing the whole config.
            errors.add(message == null ? e.getClass().getName() : message);
            extraParams = null;
        }
        Map params = extraParams == null ? Collections.EMPTY_MAP : extraParams;
        return new ads_mobile_sdk.ug2(ads_mobile_sdk.d62.a(config, "enable_prewarming", false),
                ads_mobile_sdk.d62.a(config, "prefetch_url", ""),
                ads_mobile_sdk.d62.a(config, "skip_offline_notification_flow", false),
                ads_mobile_sdk.d62.a(config, "enable_hsdp_service", false),
                ads_mobile_sdk.d62.a(config, "target_package", ""),
                ads_mobile_sdk.d62.a(config, "hsdp_invocation_callback_bitmask", 0),
                ads_mobile_sdk.d62.a(config, "referrer", ""), params);
    }

    /**
     * Null-safe first element: a null or empty list gives null.
     */
    public static Object firstOrNull(ArrayList list) {
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        }
        return null;
    }

    public static LinkedHashMap newLinkedHashMap(int expectedSize) {
        // Sizes the table so expectedSize entries fit under the default 0.75 load factor without
        // rehashing. 2 gives 3, 12 gives 12 / 0.75 + 1 = 17, and sizes of 2^30 or more are capped
        // at Integer.MAX_VALUE.
        return new LinkedHashMap<>(expectedSize < 3 ? expectedSize + 1
                : expectedSize < 1073741824 ? (int) (expectedSize / 0.75F + 1.0F) : Integer.MAX_VALUE);
    }

    /**
     * Returns true when any rule group has all of its conditions met; an empty group always matches.
     */
    public static boolean matchesRules(String conditionType, ArrayList ruleGroups, HashMap eventProps, HashMap userProps) {
        // No groups at all also counts as a match.
        if (ruleGroups.isEmpty()) {
            return true;
        }
        int size = ruleGroups.size();
        // The label lets a failed condition abandon the rest of its group and move on to the next
        // group. Groups are therefore OR-ed and the conditions inside a group AND-ed.
        groups:
        for (int i = 0; i < size; i++) {
            List conditions = (List) ruleGroups.get(i);
            Iterator iterator = conditions.iterator();
            while (iterator.hasNext()) {
                RuleCondition condition = (RuleCondition) iterator.next();
                // Debug logging only. Operator codes 1 to 11 map to the names the switch below
                // evaluates, and any other code prints "null".
                if (RuleDebug.enabled) {
                    StringBuilder builder = StringBuilders.of("rule --- condition type:", conditionType, ", key:")
                            .append(condition.key).append(", props type:").append(condition.propsType)
                            .append(", value:").append(condition.values).append(", operate:");
                    String operatorName;
                    switch (condition.operator) {
                        case 1:
                            operatorName = "EQ";
                            break;
                        case 2:
                            operatorName = "NE";
                            break;
                        case 3:
                            operatorName = "GT";
                            break;
                        case 4:
                            operatorName = "GE";
                            break;
                        case 5:
                            operatorName = "LT";
                            break;
                        case 6:
                            operatorName = "LE";
                            break;
                        case 7:
                            operatorName = "IN";
                            break;
                        case 8:
                            operatorName = "NIN";
                            break;
                        case 9:
                            operatorName = "NL";
                            break;
                        case 10:
                            operatorName = "NNL";
                            break;
                        case 11:
                            operatorName = "BTN";
                            break;
                        default:
                            operatorName = "null";
                            break;
                    }
                    RuleDebug.log(4, builder.append(operatorName).toString());
                }
                String propsType = condition.propsType;
                String key = condition.key;
                if (propsType == null) {
                    propsType = "";
                }
                Object actual;
                // "E" reads event properties and "U" reads user properties. Any other type, a null
                // one included, compares against the Integer -1.
                if ("E".equals(propsType)) {
                    actual = eventProps.get(key);
                } else if ("U".equals(propsType)) {
                    actual = userProps.get(key);
                } else {
                    actual = -1;
                }
                ArrayList values = condition.values;
                int operator = condition.operator;
                boolean matched = false;
                // A missing property, with a null value, fails every operator, NL and NNL
                // included.
                if (actual != null) {
                    if (operator == 0) {
                        throw null;
                    }
                    // Operator codes are 1-based, so case 0 is EQ (1) and case 10 is BTN (11). EQ
                    // to LE go through compareValues with only the first expected value.
                    switch (operator - 1) {
                        case 0:
                            matched = compareValues(actual, firstOrNull(values)) == 0;
                            break;
                        case 1:
                            matched = compareValues(actual, firstOrNull(values)) != 0;
                            break;
                        case 2:
                            matched = compareValues(actual, firstOrNull(values)) > 0;
                            break;
                        case 3:
                            matched = compareValues(actual, firstOrNull(values)) >= 0;
                            break;
                        case 4:
                            matched = compareValues(actual, firstOrNull(values)) < 0;
                            break;
                        case 5:
                            matched = compareValues(actual, firstOrNull(values)) <= 0;
                            break;
                        case 6:
                            // IN and NIN use equals rather than compareValues. So the Integer 5
                            // against ["5"] passes EQ, since both parse as 5.0, but fails IN.
                            matched = values != null && values.contains(actual);
                            break;
                        case 7:
                            matched = !(values != null && values.contains(actual));
                            break;
                        case 8:
                            // NL matches a blank string or an empty collection. Any other type
                            // never matches NL and always matches NNL.
                            if (actual instanceof String) {
                                matched = ((String) actual).trim().isEmpty();
                            } else if (actual instanceof Collection) {
                                matched = ((Collection) actual).isEmpty();
                            }
                            break;
                        case 9:
                            matched = !(actual instanceof String ? ((String) actual).trim().isEmpty()
                                    : actual instanceof Collection ? ((Collection) actual).isEmpty() : false);
                            break;
                        case 10:
                            // BTN needs at least two values and is inclusive at both ends: 5
                            // matches [1, 5] but not [6, 9].
                            matched = values != null && values.size() >= 2 && compareValues(actual, values.get(0)) >= 0
                                    && compareValues(actual, values.get(1)) <= 0;
                            break;
                        default:
                            break;
                    }
                }
                if (!matched) {
                    continue groups;
                }
            }
            // Every condition in this group matched, and an empty group matches at once.
            return true;
        }
        return false;
    }

    public static final ExecutorService newWorkerPool(boolean daemon) {
        WorkerThreadFactory factory = new WorkerThreadFactory(daemon);
        // One thread fewer than the processor count, clamped to 2 to 4 threads. 1 or 2 processors
        // give 2, 4 give 3, and 8 or more give 4.
        return Executors.newFixedThreadPool(Math.max(2,
                Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)), factory);
    }

    public static boolean areEqual(Object first, Object second) {
        // Null-safe equality: two nulls are equal, and otherwise the first value's equals decides.
        if (first == null) {
            return second == null;
        }
        return first.equals(second);
    }

    /**
     * Returns the executor already behind an executor-based dispatcher instead of wrapping it.
     * Other dispatchers are wrapped in a DispatcherExecutor, which asCoroutineDispatcher unwraps
     * again, so converting back and forth adds no layers.
     */
    public static final Executor asExecutor(kotlinx.coroutines.CoroutineDispatcher dispatcher) {
        kotlinx.coroutines.ExecutorCoroutineDispatcher executorDispatcher;
        if (dispatcher instanceof kotlinx.coroutines.ExecutorCoroutineDispatcher) {
            executorDispatcher = (kotlinx.coroutines.ExecutorCoroutineDispatcher) dispatcher;
        } else {
            executorDispatcher = null;
        }
        if (executorDispatcher != null) {
            Executor executor = executorDispatcher.getExecutor();
            if (executor != null) {
                return executor;
            }
        }
        return new DispatcherExecutor(dispatcher);
    }

    public static final Object await(Task task, Continuation continuation) {
        // A finished task is answered without suspending. Its exception is checked before
        // cancellation, so a failed task rethrows its own exception unchecked.
        if (task.isComplete()) {
            Exception exception = task.getException();
            if (exception != null) {
                throw sneakyThrow(exception);
            }
            if (task.isCanceled()) {
                throw new CancellationException("Task " + task + " was cancelled normally.");
            }
            return task.getResult();
        }
        // Resume mode 1 on the intercepted continuation resumes on the caller's dispatcher.
        CancellableContinuationImpl cancellable = new CancellableContinuationImpl(RuntimeHelpers.intercepted(continuation), 1);
        // Must run before getResult so the continuation is tied to the caller's cancellation
        // before it suspends.
        cancellable.initCancellability();
        // The listener runs on the thread that completes the task and resumes the continuation
        // from there. getResult gives the suspension marker until then.
        task.addOnCompleteListener(DirectExecutor.INSTANCE, new TaskResumeListener(cancellable, 29));
        return cancellable.getResult();
    }

    public static List newList(int capacity) {
        if (capacity == 0) {
            // Zero capacity returns the shared immutable empty list, so callers must not add to a
            // list obtained with 0.
            return Collections.EMPTY_LIST;
        }
        return new ArrayList<>(capacity);
    }

    /**
     * Builds an HEVC codec string for the hvc1 format, e.g. {@code hvc1.A2.6.H120.00.01}.
     *
     * @param profileSpaceIdx Profile space index (0=None, 1=A, 2=B, 3=C)
     * @param tierFlag        Tier flag (false=L, true=H)
     * @param profileIdc      Profile indicator
     * @param compatFlags     Profile compatibility flags
     * @param constraints     General constraint indicator bytes
     * @param levelIdc        Level indicator
     */
    public static String buildHevcCodecString(int profileSpaceIdx, boolean tierFlag, int profileIdc, int compatFlags, int[] constraints, int levelIdc) {
        // Static part: hvc1.[profileSpace][profileIdc].[compatFlags].[tier][levelIdc]
        String prefix = String.format(java.util.Locale.US, "hvc1.%s%d.%X.%c%d", profileSpaceLabels[profileSpaceIdx], profileIdc, compatFlags, tierFlag ? 'H' : 'L', levelIdc);

        StringBuilder sb = new StringBuilder(prefix);

        // Trim trailing zero constraint bytes
        int last = constraints.length;
        // Constraint bytes {0x90, 0, 0, 0, 0, 0} shrink to one byte and add ".90". When every byte
        // is zero, nothing is appended.
        while (last > 0 && constraints[last - 1] == 0) {
            last--;
        }

        for (int i = 0; i < last; i++) {
            sb.append(String.format(".%02X", constraints[i]));
        }

        return sb.toString();
    }

    /**
     * Drains every pending GL error, since each glGetError call returns and clears one, and joins
     * them into a single message, one line per error. An exception is thrown only if at least one
     * error was found.
     */
    public static void checkGlError() {
        StringBuilder builder = new StringBuilder();
        boolean foundError = false;
        while (true) {
            int error = GLES20.glGetError();
            if (error == GLES20.GL_NO_ERROR) {
                break;
            }
            if (foundError) {
                builder.append('\n');
            }
            String errorString = GLU.gluErrorString(error);
            if (errorString == null) {
                // Codes GLU cannot name are shown in hex instead.
                errorString = "error code: 0x" + Integer.toHexString(error);
            }
            builder.append("glError: ");
            builder.append(errorString);
            foundError = true;
        }
        if (foundError) {
            throw sneakyThrow(new GlException(builder.toString()));
        }
    }

    public static void checkGlCondition(String message, boolean condition) {
        // Throws a GlException carrying the given message when the condition is false.
        if (!condition) {
            throw sneakyThrow(new GlException(message));
        }
    }

    public static void checkNotNull(Object value, String message) {
        if (value != null) {
            return;
        }
        // A null value is reported through Errors.throwJavaNpe with the given message.
        Errors.throwJavaNpe(message);
    }

    /**
     * Returns -1, 0 or 1, the same ordering as Integer.compare.
     */
    public static int compare(int first, int second) {
        if (first < second) {
            return -1;
        }
        if (first == second) {
            return 0;
        }
        return 1;
    }

    /**
     * Copies a raw resource to the file. The resource stream is always closed, and a failure on
     * close is ignored. The return value is copyToFile's.
     */
    public static boolean copyResourceToFile(File file, Resources resources, int resourceId) {
        InputStream stream = null;
        try {
            stream = resources.openRawResource(resourceId);
            return copyToFile(stream, file);
        } finally {
            if (stream != null) {
                try {
                    stream.close();
                } catch (IOException e) {
                }
            }
        }
    }

    public static boolean copyToFile(InputStream stream, File file) {
        // Disk writes are allowed on this thread only for the copy, and the finally block puts the
        // earlier policy back even when an error occurs.
        StrictMode.ThreadPolicy policy = StrictMode.allowThreadDiskWrites();
        FileOutputStream output = null;
        try {
            // Truncates or creates the file. The input stream is not closed here, since the caller
            // owns it.
            output = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = stream.read(buffer);
                if (read == -1) {
                    break;
                }
                output.write(buffer, 0, read);
            }
            return true;
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (IOException e) {
                }
            }
            StrictMode.setThreadPolicy(policy);
        }
    }

    public static FontRequestEmojiConfig createEmojiConfig(Context context) {
        // API level 28 and above gets the subclass. Both read the provider package's signing
        // signatures.
        EmojiConfigHelper helper = Build.VERSION.SDK_INT >= 28 ? new EmojiConfigHelperApi28(13) : new EmojiConfigHelper(13);
        PackageManager packageManager = context.getPackageManager();
        checkNotNull(packageManager, "Package manager required to locate emoji font provider");
        Intent intent = new Intent("androidx.content.action.LOAD_EMOJI_FONT");
        ProviderInfo info = null;
        // Only a provider from a system app is accepted
        for (ResolveInfo resolveInfo : packageManager.queryIntentContentProviders(intent, 0)) {
            ProviderInfo candidate = resolveInfo.providerInfo;
            if (candidate == null) {
                continue;
            }
            ApplicationInfo applicationInfo = candidate.applicationInfo;
            if (applicationInfo != null && (applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == ApplicationInfo.FLAG_SYSTEM) {
                info = candidate;
                break;
            }
        }
        FontRequest request;
        if (info != null) {
            try {
                String authority = info.authority;
                String packageName = info.packageName;
                Signature[] signatures = helper.getSigningSignatures(packageManager, packageName);
                ArrayList certificates = new ArrayList<>();
                // All signatures go into one certificate set, wrapped in a single-element list.
                for (Signature signature : signatures) {
                    certificates.add(signature.toByteArray());
                }
                List certificateSets = Collections.singletonList(certificates);
                request = new FontRequest(authority, packageName, "emojicompat-emoji-font", certificateSets);
            } catch (PackageManager.NameNotFoundException e) {
                Log.wtf("emoji2.text.DefaultEmojiConfig", e);
                request = null;
            }
        } else {
            request = null;
        }
        return request != null ? new FontRequestEmojiConfig(new FontRequestMetadataLoader(context, request)) : null;
    }

    /**
     * Reverse of asExecutor: a DispatcherExecutor gives back its dispatcher, and any other
     * executor is wrapped in a new dispatcher.
     */
    public static final kotlinx.coroutines.CoroutineDispatcher asCoroutineDispatcher(Executor executor) {
        DispatcherExecutor dispatcherExecutor;
        if (executor instanceof DispatcherExecutor) {
            dispatcherExecutor = (DispatcherExecutor) executor;
        } else {
            dispatcherExecutor = null;
        }
        if (dispatcherExecutor != null) {
            kotlinx.coroutines.CoroutineDispatcher dispatcher = dispatcherExecutor.dispatcher;
            if (dispatcher != null) {
                return dispatcher;
            }
        }
        return new ExecutorCoroutineDispatcherImpl(executor);
    }

    public static final ViewTreeOwner findViewTreeOwner(View view) {
        // Walks a sequence starting at the view itself, each next element produced by
        // ViewTreeFunctions.parentOf until that yields null. It returns the first non-null result
        // of ViewTreeFunctions.ownerOf, or null if none.
        return (ViewTreeOwner) SequencesKt.firstOrNull(SequencesKt.mapNotNull(
                SequencesKt.generateSequence(view, ViewTreeFunctions.parentOf), ViewTreeFunctions.ownerOf));
    }

    /**
     * Links completer and future before calling the resolver, so the resolver may complete the
     * future straight away. The tag defaults to the resolver's class and is replaced by any
     * non-null tag the resolver returns.
     */
    public static SafeFuture getFuture(FutureResolver resolver) {
        FutureCompleter completer = new FutureCompleter();
        completer.cancellationFuture = new ResolvableFuture();
        SafeFuture future = new SafeFuture(completer);
        completer.future = future;
        completer.tag = resolver.getClass();
        try {
            Object tag = resolver.attachCompleter(completer);
            if (tag != null) {
                completer.tag = tag;
            }
        } catch (Exception e) {
            // An exception from the resolver fails the returned future instead of reaching the
            // caller.
            future.delegate.setException(e);
        }
        return future;
    }

    public static File getTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The process and thread ids in the name keep concurrent callers apart, giving names like
        // ".font1234-1240-0".
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i = 0; i < 100; i++) {
            File file = new File(cacheDir, prefix + i);
            try {
                // createNewFile returns false for an existing name, so up to 100 suffixes (0 to
                // 99) are tried. IOExceptions are skipped, and null comes back when all are taken
                // or there is no cache directory.
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException e) {
            }
        }
        return null;
    }

    public static final boolean isAndroidGetsocknameError(AssertionError error) {
        if (error.getCause() != null) {
            String message = error.getMessage();
            // Needs both a cause and a message containing the phrase, matched case-sensitively.
            if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEglExtensionSupported(String extension) {
        EGLDisplay display = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);
        checkGlCondition("No EGL display.", !display.equals(EGL14.EGL_NO_DISPLAY));
        // The version output arrays are discarded, since only initialization success matters here.
        checkGlCondition("Error in eglInitialize.", EGL14.eglInitialize(display, new int[1], 0, new int[1], 0));
        checkGlError();
        String extensions = EGL14.eglQueryString(display, EGL14.EGL_EXTENSIONS);
        // A plain substring search over the space-separated extension list. A null list gives
        // false.
        return extensions != null && extensions.contains(extension);
    }

    public static SafeFuture launchFuture(CoroutineContext context, SuspendBlock block) {
        // Builds the future through getFuture with a resolver that starts the block at once, using
        // CoroutineStart.DEFAULT.
        return getFuture(new AsyncFutureResolver(context, CoroutineStart.DEFAULT, block));
    }

    /**
     * Rethrows any throwable, checked or not, without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so any Throwable passes through
        // without being wrapped. The RuntimeException return type lets callers write throw
        // sneakyThrow(e).
        throw (T) thrown;
    }
}
