/*
 * Gathers many small interface implementations in one class, with the variant field choosing
 * behavior in findValueByNumber and toString, while most other overrides return fixed values or do
 * nothing. The companion holds static helpers: reading unknown protobuf fields by wire type with a
 * recursion limit, inserting an ms query parameter ahead of adurl, caching an MD5-hashed Android
 * ID, building typefaces and extracting regex groups. runWithTimeout is a manual coroutine state
 * machine that wraps a block in withTimeout and turns a timeout into a reported failure result
 * instead of an exception.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.provider.Settings
import android.util.Log
import androidx.media3.common.Format
import com.easy.sdk.helper.unity.UnityHelper
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import org.chromium.support_lib_boundary.SpeculativeLoadingParametersBoundaryInterface
import java.io.IOException
import java.lang.reflect.InvocationHandler
import java.math.BigInteger
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.regex.Pattern

class ResourceHelper(@JvmField val variant: Int) : EnumValueMap, PlatformTypefaceFactory, SharingPolicy, OutlineProvider, ExtractorOutputTarget,
	SpeculativeLoadingParametersBoundaryInterface, MessageTarget, SubtitleParserFactory, LazyResolver, FailureCallback, CompletionListener, InvalidationListener,
	DefaultsProvider {
	
	companion object {
		@JvmField
		var instance: ResourceHelper? = null
		
		/**
		 * Compares by reference with bm3.f. While message.b still holds that exact instance, a new
		 * value from bm3.b() is stored in message.b and returned; otherwise the existing value is
		 * returned unchanged.
		 */
		@JvmStatic
		fun getOrInitFieldSet(o: Any): ads_mobile_sdk.bm3
		{
			val message = o as ads_mobile_sdk.cu0
			var fields = message.b
			if (fields === ads_mobile_sdk.bm3.f)
			{
				fields = ads_mobile_sdk.bm3.b()
				message.b = fields
			}
			return fields
		}
		
		@JvmStatic
		fun createAttestation(context: Context?, s: String?): ads_mobile_sdk.lm0? = try
		{
			if ("FireTVFOSDAT".equals(s) && context != null)
			{
				ads_mobile_sdk.lm0(context)
			}
			else
			{
				null
			}
		}
		catch (e: java.lang.Exception)
		{
			Log.e("OMIDLIB", "Error creating attestation mechanism: $s", e)
			null
		}
		
		@JvmStatic
		fun appendMsParam(uri: Uri, msValue: String?): Uri
		{
			val uriString = uri.toString()
			// "&adurl" is tried before "?adurl=". The ms parameter is inserted right after the '&'
			// or '?' at index, ahead of adurl. For example, "/p?a=1&adurl=y" with msValue = "k" becomes
			// "/p?a=1&ms=k&adurl=y".
			var index = uriString.indexOf("&adurl")
			
			if (index == -1)
			{
				// Example: "/p?adurl=y" gives index 2, so the prefix "/p?" is kept and the result
				// is "/p?ms=k&adurl=y".
				index = uriString.indexOf("?adurl=")
			}
			
			// When neither marker is present, ms is added as an ordinary query parameter through
			// the Uri builder.
			return if (index != -1)
			{
				val sb = StringBuilder(StringSizing.capacity(uriString.length + 2, 2,
				                               msValue))
				sb.append(uriString.substring( /* startIndex= */0,  /* endIndex= */
				                              index + 1))
				sb.append("ms=").append(msValue).append("&")
				sb.append(uriString.substring( /* startIndex= */index + 1))
				Uri.parse(sb.toString())
			}
			else uri.buildUpon().appendQueryParameter("ms", msValue).build()
		}
		
		@JvmStatic
		fun getHashedAndroidId(context: Context): String?
		{
			val cachedId = ads_mobile_sdk.rw0.g
			// The cached value wins. The lookup and hashing happen only while cachedId holds null.
			var id = cachedId.get() as String?
			
			if (id != null) return id
			// A fixed hash stands in for the device's Android ID when requested
			id = if (DeviceIdPolicy.useFixedId())
			{
				"B3EEABB8EE11C2BE770B684D95219ECB"
			}
			else
			{
				val androidId: String? = Settings.Secure.getString(
					context.getContentResolver(),  /* name= */
					Settings.Secure.ANDROID_ID)
				// A null or empty ANDROID_ID takes the same fixed value as the fixed-ID policy.
				if (androidId != null && androidId.isNotEmpty())
				{
					md5Hex(androidId)
				}
				else
					"B3EEABB8EE11C2BE770B684D95219ECB"
			}
			
			// If md5Hex returned null, null is stored, so the next call repeats the lookup.
			cachedId.set(id)
			return cachedId.get() as String?
		}
		
		@JvmStatic
		@Throws(IOException::class)
		fun parseUnknownField(depth: Int, reader: FieldReader, o: Any?): Boolean
		{
			val tag: Int = reader.tag
			val input: ads_mobile_sdk.tu = reader.input
			// Splits the tag into field number and wire type. Example: tag 26 gives field number 3
			// and wire type 2, and the stored key is rebuilt as 3 shl 3 or 2, which is 26 again.
			val fieldNumber: Int = tag ushr 3
			val wireType: Int = tag and 7
			return when (wireType)
			{
				0    ->
				{
					reader.requireWireType(0)
					val l: Long = input.l()
					(o as ads_mobile_sdk.bm3).a(fieldNumber shl 3, l)
					
					true
				}
				1    ->
				{
					reader.requireWireType(1)
					val j: Long = input.i()
					(o as ads_mobile_sdk.bm3).a((fieldNumber shl 3) or 1, j)
					true
				}
				2    ->
				{
					reader.requireWireType(2)
					val bytes: ads_mobile_sdk.qq = input.e()
					(o as ads_mobile_sdk.bm3).a((fieldNumber shl 3) or 2, bytes)
					true
				}
				3    ->
				{
					val group = ads_mobile_sdk.bm3.b()
					// Example: field 5 opens with tag 43 (wire type 3), so its closing tag must be
					// 44 (wire type 4).
					val endGroupTag = (fieldNumber shl 3) or 4
					val nextDepth = depth + 1
					// Nesting deeper than 99 levels is rejected instead of recursed into.
					if (nextDepth < 100)
					{
						do
						{
							val next: Int = reader.nextField()
							if (next == Integer.MAX_VALUE)
							{
								break
							}
						}
						// The loop ends when nextField reports the end of input with
						// Integer.MAX_VALUE, or when a nested call returns false, as a wire-type-4
						// tag does at depth above 0.
						while (parseUnknownField(nextDepth, reader, group))
						
						if (endGroupTag != reader.tag)
						{
							ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
							return false
						}
						
						if (group.e)
						{
							group.e = false
						}
						
						(o as ads_mobile_sdk.bm3).a((fieldNumber shl 3) or 3, group)
						return true
					}
					else
					{
						ProtocolErrors.fail("Protocol message had too many levels of nesting.  May be malicious.  Use setRecursionLimit() to increase the recursion depth limit.")
						return false
					}
				}
				4    ->
				{
					// An end-group tag below the top level is the normal signal that stops the
					// enclosing group loop; at depth 0 nothing is open, so it is a protocol error.
					if (depth != 0)
					{
						return false
					}
					
					ProtocolErrors.fail("Protocol message end-group tag did not match expected tag.")
					return false
				}
				5    ->
				{
					reader.requireWireType(5)
					val k: Int = input.h()
					(o as ads_mobile_sdk.bm3).a(5 or (fieldNumber shl 3), Integer.valueOf(k))
					
					return true
				}
				else ->
				{
					// Wire types 6 and 7 reach here.
					WireTypeErrors.invalidWireType()
					false
				}
			}
		}
		
		@JvmStatic
		fun hasPermission(context: Context, permission: String): Boolean
		{
			return context.checkSelfPermission(permission) == PackageManager.PERMISSION_GRANTED
		}
		
		@JvmStatic
		fun matchFirstGroup(patternString: String, text: String): String?
		{
			// The pattern is compiled again on every call.
			val pattern = Pattern.compile(patternString)
			val matcher = pattern.matcher(text)
			
			val groups = MatcherSearch.find(matcher, 0, text)
			if (groups != null)
			{
				val list = groups.groupValues()
				if (list.size >= 2)
				{
					val size = list.size
					// Index 0 is the whole match and is skipped, so the first capture group whose
					// value is non-null and not blank wins. Example: if group 1 is blank and group
					// 2 is "b", the result is "b".
					for (index in 1 until size)
					{
						val values = list as GroupValueList
						if (!(values.get(index) as CharSequence?).isNullOrBlank())
						{
							return values.get(index) as String?
						}
					}
				}
			}
			return null
		}
		
		@JvmStatic
		fun extractMatch(postData: String): String?
		{
			val matcher = PatternMatching.match(ads_mobile_sdk.rw0.i, postData)
			if (matcher != null)
			{
				// Returns null when the pattern does not match or when group 1 took no part in the
				// match.
				val group = matcher.groups.group(1)
				if (group != null) return group.value
			}
			return null
		}
		
		@JvmStatic
		fun createTypeface(familyName: String?, fontWeight: FontWeight, style: Int): Typeface
		{
			// Normal style, normal weight and no family name take the shortcut to
			// Typeface.DEFAULT; an empty name with another weight reaches Typeface.create with "".
			if (style == Typeface.NORMAL && StringUtils.areEqual(fontWeight, FontWeight.NORMAL) && (familyName == null || familyName.isEmpty()))
			{
				return Typeface.DEFAULT
			}
			val baseTypeface = if (familyName == null) Typeface.DEFAULT else Typeface.create(familyName, Typeface.NORMAL)
			// The italic flag is true only when style is 1.
			return Typeface.create(baseTypeface, fontWeight.weight, style == 1)
		}
		
		@JvmStatic
		fun md5Hex(text: String): String?
		{
			var i = 0
			// Tries at most twice; if both attempts throw NoSuchAlgorithmException the result is
			// null.
			while (i < 2)
			{
				try
				{
					val messageDigest: MessageDigest = MessageDigest.getInstance("MD5")
					messageDigest.update(text.toByteArray())
					// BigInteger(1, ...) treats the digest as positive, and %032X left-pads with
					// zeros, so the output is always 32 uppercase hex digits even when the digest
					// starts with a zero byte.
					return String.format(
						Locale.US,
						"%032X",
						BigInteger(1, messageDigest.digest())
					)
				}
				catch (e: NoSuchAlgorithmException)
				{
					i++
				}
			}
			return null
		}
	}
	
	/**
	 * Ignores both arguments and always builds variant 5.
	 */
	constructor(args: InitArgs?, i: Int) : this(5)
	
	/**
	 * Uses i as the variant and ignores o.
	 */
	constructor(o: Any?, i: Int) : this(i)
	
	fun isSpannableSequence(sequence: CharSequence?): Boolean = sequence is SpannableSequence
	
	/**
	 * Example: variant 27 with i = 9 gives FORMAT_UNRECOGNIZED through the null fallback; in the
	 * else branch only 0 maps to TAG_UNKNOWN.
	 */
	override fun findValueByNumber(i: Int): Any? {
		when (variant) {
			22 -> {
				val value = ads_mobile_sdk.km1.a(i)
				return value ?: ads_mobile_sdk.km1.UNRECOGNIZED
			}
			27 -> {
				val value: ads_mobile_sdk.xv0? = when (i) {
					0 -> ads_mobile_sdk.xv0.FORMAT_UNKNOWN
					1 -> ads_mobile_sdk.xv0.FORMAT_BANNER
					2 -> ads_mobile_sdk.xv0.FORMAT_INTERSTITIAL
					3 -> ads_mobile_sdk.xv0.FORMAT_REWARDED
					4 -> ads_mobile_sdk.xv0.FORMAT_REWARDED_INTERSTITIAL
					5 -> ads_mobile_sdk.xv0.FORMAT_APP_OPEN
					6 -> ads_mobile_sdk.xv0.FORMAT_NATIVE
					7 -> ads_mobile_sdk.xv0.FORMAT_ICON
					8 -> ads_mobile_sdk.xv0.FORMAT_SWIPEABLE_INTERSTITIAL
					else -> null
				}
				return value ?: ads_mobile_sdk.xv0.UNRECOGNIZED
			}
			else -> {
				val value: ads_mobile_sdk.dw0? = if (i != 0) null else ads_mobile_sdk.dw0.TAG_UNKNOWN
				return value ?: ads_mobile_sdk.dw0.UNRECOGNIZED
			}
		}
	}
	
	override fun onFailure(error: AdError?) {
		// The error is converted by JsonUtils.errorResult before it is sent as the event payload.
		UnityHelper.sendEvent("pgs.onFail", JsonUtils.errorResult(error))
	}
	
	override fun command(flow: SubscriberCountFlow?): Flow<SharingCommand> {
		// Ignores the subscriber count and always yields a flow built from SharingCommand.START.
		return SingleValueFlow(SharingCommand.START, 3)
	}
	override fun getCueReplacementBehavior(format: Format?): Int {
		return 1
	}
	override fun createDefault(fontWeight: FontWeight, style: Int): Typeface? = createTypeface(null, fontWeight, style)
	/**
	 * The outline is a rectangle from the origin with the given size; layoutDirection and density
	 * are unused.
	 */
	override fun createOutline(size: Long, layoutDirection: IntArrayHolder, density: Density): ShapeOutline {
		return RectangleOutline(Rects.of(Offsets.ZERO, size))
	}
	override fun endTracks() {
	}
	override fun onComplete() {
	}
	override fun handleMessage(i: Int, o: Any?) {
	}
	override fun getAdditionalHeaders(): MutableMap<String, String>? {
		// A new empty map is built on each call.
		return HashMap()
	}
	override fun getNoVarySearchData(): InvocationHandler? {
		return null
	}
	/**
	 * Always throws, which matches supportsFormat returning false for every format.
	 */
	override fun create(format: Format?): TextParser? = throw IllegalStateException("This SubtitleParser.Factory doesn't support any formats.")
	override fun resolve(deferred: DeferredValue): Any? {
		// This throws ClassCastException if the factory is not a function of no arguments.
		return (deferred.factory as () -> Any?).invoke()
	}
	override fun isJavaScriptEnabled(): Boolean {
		return false
	}
	override fun createNamed(family: FontFamilyName, fontWeight: FontWeight, style: Int): Typeface? = createTypeface(family.name, fontWeight, style)
	override fun supportsFormat(format: Format?): Boolean = false
	override fun seekMap(seekIndex: SeekIndex?) {
	}
	
	// Coroutine state machine: label 0 starts the timed call, label 1 resumes after suspension
	fun runWithTimeout(
		timeoutMillis: Long,
		block: SuspendBlock?,
		continuation: Continuation<Any?>?,
	): Any?
	{
		val frame: ads_mobile_sdk.mw0
		// A frame is reused only when its label has the sign bit set; clearing that bit leaves the
		// real label. Example: c = Int.MIN_VALUE + 1 becomes 1, which resumes at the label-1
		// branch.
		if (continuation is ads_mobile_sdk.mw0 && (continuation.c and Int.MIN_VALUE) != 0)
		{
			continuation.c = continuation.c - Int.MIN_VALUE
			frame = continuation
		}
		else
		{
			frame = ads_mobile_sdk.mw0(this, continuation)
		}
		var result = frame.a
		val label = frame.c
		var timeout: TimeoutCancellationException? = null
		if (label != 0)
		{
			if (label != 1)
			{
				throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
			}
			try
			{
				ResultChecks.throwOnFailure(result)
			}
			catch (e: TimeoutCancellationException)
			{
				timeout = e
			}
		}
		else
		{
			ResultChecks.throwOnFailure(result)
			try
			{
				val timedBlock = TimeoutBlock(block, null, 1)
				// The label is set to 1 before withTimeout so that, if it suspends, the resumed
				// call enters the label-1 branch rather than starting the block again.
				frame.c = 1
				result = Timeouts.withTimeout(timeoutMillis, timedBlock, frame)
			}
			catch (e: TimeoutCancellationException)
			{
				timeout = e
			}
			if (timeout == null)
			{
				if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
			}
		}
		// Only TimeoutCancellationException is turned into a failure result. Any other exception
		// propagates.
		if (timeout == null)
		{
			try
			{
				return ads_mobile_sdk.xu0(result)
			}
			catch (e: TimeoutCancellationException)
			{
				timeout = e
			}
		}
		// On timeout, report the exception and return a failure result
		val failure = ads_mobile_sdk.yu0(timeout, 1)
		val tracker = ads_mobile_sdk.ji3.a()
		tracker.e().m = false
		tracker.a(timeout)
		return failure
	}
	
	override fun toString (): String {
		// Only variants 6 and 10 have their own names; every other variant uses the default
		// Object.toString.
		return when(variant) {
			6 -> "RectangleShape"
			10 -> "SharingStarted.Eagerly"
			else ->  super.toString()
		}
	}
	
	override fun track(id: Int, type: Int): TrackSink {
		// Returns a new DiscardingTrackSink for every id and type.
		return DiscardingTrackSink()
	}
}
