/*
 * Collects top-level helpers for an Android Compose app: parsers for HTTP-style dates, IPv6
 * literals and host names, timed subtitle cue emission and TTML style chaining, Compose pointer,
 * context-menu and scroll utilities, and the login and registration screens. The suppressions let
 * the code call members that the imported libraries keep internal, such as parseHexDigit and the
 * Cookie date patterns. toCanonicalHost relies on parseIpv6Address, parseHttpDate cuts its input
 * into tokens with dateCharacterOffset, and emitCuesInRange hands whole events to emitCueForIndex.
 * AuthContent collects LoginViewModel state and shares saveable form state with AuthCardContent,
 * while the forms are built from PasswordField, TextInput, RegisterFields, ErrorBanner and
 * SubmitButton.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("AppHelpers")

package app.ui.util

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.util.Base64
import android.view.View
import android.view.Window
import android.widget.Toast
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.contextmenu.ContextMenuPopup
import androidx.compose.foundation.contextmenu.ContextMenuPopupPositionProvider
import androidx.compose.foundation.contextmenu.ContextMenuScope
import androidx.compose.foundation.contextmenu.ContextMenuState
import androidx.compose.foundation.contextmenu.onRightClickDown
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.layout.IntervalList
import androidx.compose.foundation.relocation.AndroidBringIntoViewParent
import androidx.compose.foundation.relocation.BringIntoViewParent
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Bedtime
import androidx.compose.material.icons.rounded.Check
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material.icons.rounded.ContentCopy
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.material.icons.rounded.ErrorOutline
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material.icons.rounded.Key
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.Person
import androidx.compose.material.icons.rounded.Redeem
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.material.icons.rounded.Visibility
import androidx.compose.material.icons.rounded.VisibilityOff
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collection.MutableVector
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.toRect
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.DelegatableNode
import androidx.compose.ui.node.findNearestAncestor
import androidx.compose.ui.node.requireLayoutCoordinates
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.round
import androidx.compose.ui.unit.toSize
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.media3.common.C
import androidx.media3.common.util.Consumer
import androidx.media3.extractor.text.CuesWithTiming
import androidx.media3.extractor.text.Subtitle
import androidx.media3.extractor.text.SubtitleParser
import androidx.media3.extractor.text.ttml.TtmlStyle
import app.auth.AuthCardContent
import app.auth.ButtonLambda
import app.auth.AuthMode
import app.auth.LoginViewModel
import app.auth.ServerAddressField
import app.ui.compat.DecorFitsCompat
import app.ui.components.GlassCard
import app.ui.components.pressScaleClickable
import app.ui.theme.AccentSoft
import app.ui.theme.AccentStrong
import app.ui.theme.Background
import app.ui.theme.BorderSubtle
import app.ui.theme.CardBackground
import app.ui.theme.ErrorBackground
import app.ui.theme.ErrorText
import app.ui.theme.FieldBackground
import app.ui.theme.Indigo300
import app.ui.theme.Muted
import app.ui.theme.Notice
import app.ui.theme.NoticeBackground
import app.ui.theme.Subtle
import app.ui.theme.Success
import app.ui.theme.Text as TextColor
import com.dalvifen.sleep.data.remote.PublicConfigDto
import java.lang.reflect.Type
import java.net.IDN
import java.net.InetAddress
import java.util.Arrays
import java.util.GregorianCalendar
import java.util.Locale
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.internal.notRegisteredMessage
import kotlinx.serialization.modules.SerializersModule
import okhttp3.Cookie
import okhttp3.internal.UTC
import okhttp3.internal.parseHexDigit
import okio.Buffer
import org.bouncycastle.crypto.Digest

/** Helpers for the app UI, networking and sleep screens. */

/** Copies the first four longs of [src] into [dst]. */
fun copyLongs(src: LongArray, dst: LongArray) {
    // Both arrays need at least four elements, and only indices 0 to 3 are copied. A shorter array
    // throws ArrayIndexOutOfBoundsException after the earlier slots have already been written.
    dst[0] = src[0]
    dst[1] = src[1]
    dst[2] = src[2]
    dst[3] = src[3]
}

/**
 * Returns the index of the first character in [start, limit) that is a date character
 * (or, when [invert] is true, that is a delimiter), or [limit] if there is none.
 */
fun dateCharacterOffset(s: String, start: Int, limit: Int, invert: Boolean): Int {
    // Scans forward one character at a time over a half-open range, so the character at limit
    // itself is never read.
    var i = start
    while (i < limit) {
        val c = s[i]
        // Date characters are controls other than tab, DEL and everything above it, ASCII digits,
        // ASCII letters and ':'. Space, tab, comma, '-', '/' and other punctuation are delimiters.
        // In "Wed, 09 Jun" a search from 0 stops at 'W' (0), while an inverted search from 1 stops
        // at the comma (3).
        val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
            c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
        // With invert false this stops on the first date character. With invert true it stops on
        // the first delimiter, which ends the current token.
        if (dateCharacter == !invert) return i
        i++
    }
    // A start at or past limit also lands here, so callers may pass an index one beyond the end
    // and still get limit back.
    return limit
}

/** Decodes an IPv6 address in [input] between [pos] and [limit]; returns null if it is malformed. */
fun parseIpv6Address(input: String, pos: Int, limit: Int): InetAddress? {
    // addressBytes receives the 16 address bytes in network order and index is the next byte to
    // fill. compress is the byte offset just after a "::" (-1 if none), and groupOffset remembers
    // where the latest hex group began in the text so that group can be re-read as IPv4.
    val addressBytes = ByteArray(16)
    var index = 0
    var compress = -1
    var groupOffset = -1

    var i = pos
    while (i < limit) {
        // All eight groups are already filled, so any further text makes the literal too long.
        if (index == 16) return null

        if (i + 2 <= limit && input.startsWith("::", i)) {
            // Compression "::" delimiter; only one is allowed.
            if (compress != -1) return null
            // The two bytes skipped here stay zero, so "::" always stands for at least one zero
            // group. compress records where the bytes after it start, so they can be shifted right
            // at the end.
            i += 2
            index += 2
            compress = index
            // A trailing "::", as in "1::", ends the input here instead of expecting another
            // group.
            if (i == limit) break
        } else if (index != 0) {
            // After the first group a separator is mandatory; a ':' is skipped before the next
            // group is read.
            if (input.startsWith(":", i)) {
                i++
            } else if (input.startsWith(".", i)) {
                // An embedded IPv4 address: rewind to the previous group and parse it as dotted decimal.
                var addressOffset = index - 2
                val addressStart = addressOffset
                var p = groupOffset
                while (p < limit) {
                    // Another octet would run past the end of the 16-byte buffer.
                    if (addressOffset == 16) return null
                    // Every octet after the first must be preceded by exactly one dot.
                    if (addressOffset != addressStart) {
                        if (input[p] != '.') return null
                        p++
                    }
                    var octet = 0
                    var j = p
                    while (j < limit) {
                        val c = input[j]
                        if (c < '0' || c > '9') break
                        // Reject leading zeros.
                        if (octet == 0 && p != j) return null
                        // Digits accumulate in decimal, and any value above 255, such as "256",
                        // rejects the whole address at once.
                        octet = octet * 10 + c.code - '0'.code
                        if (octet > 255) return null
                        j++
                    }
                    // An empty octet, as in "1..2" or after a trailing dot, means no digits were
                    // read.
                    if (j - p == 0) return null
                    addressBytes[addressOffset++] = octet.toByte()
                    p = j
                }
                // Exactly four octets must have been read, ending two bytes past the slot of the
                // rewound group. Three octets fail this check; five fail here or on the
                // full-buffer check.
                if (addressOffset != index + 2) return null
                index += 2
                // An embedded IPv4 part has to be the last thing in the literal, and the octet
                // loop has already consumed the rest of the input, so scanning stops.
                break
            } else {
                return null
            }
        }

        // Parse a hex group of one to four digits.
        groupOffset = i
        var newValue = 0
        while (i < limit) {
            // parseHexDigit yields -1 for a non-hex character, which ends the group without
            // consuming that character.
            val hexDigit = input[i].parseHexDigit()
            if (hexDigit == -1) break
            newValue = (newValue shl 4) + hexDigit
            i++
        }
        val groupLength = i - groupOffset
        // A group must have one to four hex digits, so "12345" or an empty group between
        // separators fails.
        if (groupLength == 0 || groupLength > 4) return null

        // Each group is stored big-endian, high byte first: "db8" becomes 0x0d, 0xb8.
        addressBytes[index++] = (newValue ushr 8 and 0xff).toByte()
        addressBytes[index++] = (newValue and 0xff).toByte()
    }

    // Fewer than 16 bytes is only acceptable when "::" supplied the missing zeros; otherwise the
    // literal has too few groups.
    if (index != 16) {
        if (compress == -1) return null

        // Bytes written after the "::" move to the end and the gap is zero-filled. For "::1",
        // compress is 2 and index is 4, so bytes 2 and 3 move to 14 and 15 and bytes 2 to 13
        // become zero.
        val compressedSize = index - compress
        System.arraycopy(addressBytes, compress, addressBytes, 16 - compressedSize, compressedSize)
        Arrays.fill(addressBytes, compress, 16 - index + compress, 0.toByte())
    }

    return InetAddress.getByAddress(addressBytes)
}

/** Returns whether [url], once trimmed, starts with http:// or https://. */
fun isHttpUrl(url: String): Boolean {
    val trimmed = url.trim()
    return trimmed.startsWith("https://", ignoreCase = true) ||
        trimmed.startsWith("http://", ignoreCase = true)
}

/**
 * One palette for every auth text field. Focus only changes the indicator line, AccentStrong when
 * focused and Indigo300 otherwise, while text and container colours stay the same. Disabled fields
 * keep the field background but dim the text to Muted and the indicator to BorderSubtle.
 */
@Composable
fun defaultAuthFieldColors(): TextFieldColors =
    TextFieldDefaults.colors(
        focusedTextColor = TextColor,
        unfocusedTextColor = TextColor,
        disabledTextColor = Muted,
        focusedContainerColor = FieldBackground,
        unfocusedContainerColor = FieldBackground,
        disabledContainerColor = FieldBackground,
        cursorColor = AccentStrong,
        focusedIndicatorColor = AccentStrong,
        unfocusedIndicatorColor = Indigo300,
        disabledIndicatorColor = BorderSubtle,
    )

/** Opens an absolute http(s) URL in an external browser. Returns false for invalid or unsupported URLs. */
fun Context.openUrlInBrowser(url: String): Boolean {
    // Trimming happens before both the scheme check and Uri.parse, so surrounding whitespace never
    // ends up inside the parsed URI.
    val href = url.trim()
    if (!isHttpUrl(href)) return false

    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(href))
    // Needed because the receiver may be an Application or another non-Activity context, and
    // Android only starts activities from those in a new task.
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    // A missing browser and a blocked launch both become false instead of an exception, so callers
    // can ignore or report the result.
    return try {
        startActivity(intent)
        true
    } catch (_: ActivityNotFoundException) {
        false
    } catch (_: SecurityException) {
        false
    }
}

/**
 * Emits the cues of event [index] for the span up to the next event's time. An event with no cues
 * emits nothing, and so does a zero duration, which happens when two events share a time.
 */
fun emitCueForIndex(subtitle: Subtitle, index: Int, output: Consumer<CuesWithTiming>) {
    val startTime = subtitle.getEventTime(index)
    val cues = subtitle.getCues(startTime)
    if (cues.isEmpty()) return

    // The last event has no later event time to bound it, so it must carry no cues; a non-empty
    // last event throws IllegalStateException here.
    if (index == subtitle.eventTimeCount - 1) throw IllegalStateException()
    // Times are in microseconds: events at 1_000_000 and 3_500_000 give a cue starting at
    // 1_000_000 and lasting 2_500_000.
    val durationUs = subtitle.getEventTime(index + 1) - subtitle.getEventTime(index)
    if (durationUs > 0L) output.accept(CuesWithTiming(cues, startTime, durationUs))
}

/**
 * Parses a cookie expiry date in s[0, limit) into UTC epoch milliseconds. The text is cut into
 * tokens at delimiters, and each token is tried against the time, day-of-month, month and year
 * patterns in that order. A field takes the first token that matches it; once a field is filled,
 * later tokens skip its pattern and move on to the next one. Missing or out-of-range fields throw
 * IllegalArgumentException.
 */
fun parseHttpDate(limit: Int, s: String): Long {
    // Leading delimiters are skipped so the first token starts on a date character.
    var startIndex = dateCharacterOffset(s, 0, limit, false)
    // One matcher is reused for every token, and region and usePattern retarget it, so only the
    // current token's span is ever matched.
    val matcher = Cookie.TIME_PATTERN.matcher(s)
    var year = -1
    var hour = -1
    var dayOfMonth = -1
    var month = -1
    var minute = -1
    var second = -1
    while (startIndex < limit) {
        // The token runs up to the next delimiter. Searching from one past startIndex is enough,
        // since startIndex is already known to be a date character.
        val endIndex = dateCharacterOffset(s, startIndex + 1, limit, true)
        matcher.region(startIndex, endIndex)
        // matches() needs the whole token region to fit the pattern, not just a prefix of it.
        if (hour == -1 && matcher.usePattern(Cookie.TIME_PATTERN).matches()) {
            hour = Integer.parseInt(matcher.group(1))
            minute = Integer.parseInt(matcher.group(2))
            second = Integer.parseInt(matcher.group(3))
        } else if (dayOfMonth == -1 && matcher.usePattern(Cookie.DAY_OF_MONTH_PATTERN).matches()) {
            dayOfMonth = Integer.parseInt(matcher.group(1))
        } else if (month == -1 && matcher.usePattern(Cookie.MONTH_PATTERN).matches()) {
            val monthString = matcher.group(1)!!.lowercase(Locale.US)
            // The month name's offset inside the pattern text, divided by 4, gives the month
            // number, which the calendar step later treats as one-based.
            month = Cookie.MONTH_PATTERN.pattern().indexOf(monthString) / 4
        } else if (year == -1 && matcher.usePattern(Cookie.YEAR_PATTERN).matches()) {
            year = Integer.parseInt(matcher.group(1)!!)
        }
        // Skips the delimiter that ended the token and any that follow it. Past the end this just
        // returns limit and the loop stops.
        startIndex = dateCharacterOffset(s, endIndex + 1, limit, false)
    }
    // Two-digit years are widened: 70 to 99 become 1970 to 1999 and 0 to 69 become 2000 to 2069,
    // so "94" gives 1994 and "21" gives 2021. Four-digit years pass both checks unchanged.
    if (year in 70..99) year += 1900
    if (year in 0..69) year += 2000
    // A year that was never found stays -1 and fails here, as does any year before 1601.
    require(year >= 1601) { "Failed requirement." }
    require(month != -1) { "Failed requirement." }
    require(dayOfMonth in 1..31) { "Failed requirement." }
    require(hour in 0..23) { "Failed requirement." }
    require(minute in 0..59) { "Failed requirement." }
    require(second in 0..59) { "Failed requirement." }
    // Non-lenient mode makes an impossible date such as 31 February throw IllegalArgumentException
    // when the time is computed, instead of rolling into March.
    val calendar = GregorianCalendar(UTC)
    calendar.isLenient = false
    calendar.set(GregorianCalendar.YEAR, year)
    // Calendar months count from zero, while the parsed month counts from one.
    calendar.set(GregorianCalendar.MONTH, month - 1)
    calendar.set(GregorianCalendar.DAY_OF_MONTH, dayOfMonth)
    calendar.set(GregorianCalendar.HOUR_OF_DAY, hour)
    calendar.set(GregorianCalendar.MINUTE, minute)
    calendar.set(GregorianCalendar.SECOND, second)
    // A new GregorianCalendar starts at the current instant, so its milliseconds must be cleared
    // or they would leak into the result.
    calendar.set(GregorianCalendar.MILLISECOND, 0)
    return calendar.timeInMillis
}

/**
 * The check is case-sensitive: only the exact strings "GET" and "HEAD" are refused, so "get" and
 * "POST" both permit a body.
 */
val String.permitsRequestBody: Boolean
    get() = !equals("GET") && !equals("HEAD")

/**
 * Merges an element's own TTML style with the global styles its ids reference. With no own style,
 * one id returns the shared global object itself (null if the id is unknown), and several ids
 * build a fresh style chained in array order. With an own style, the referenced globals are
 * chained into it and that same object is returned, so the caller's style is changed.
 */
fun resolveStyle(
    style: TtmlStyle?,
    styleIds: Array<String>?,
    globalStyles: Map<String, TtmlStyle>,
): TtmlStyle? {
    when {
        style == null -> {
            if (styleIds == null) return null
            if (styleIds.size == 1) return globalStyles[styleIds[0]]
            if (styleIds.size > 1) {
                val chained = TtmlStyle()
                for (id in styleIds) chained.chain(globalStyles[id])
                return chained
            }
        }

        styleIds != null && styleIds.size == 1 -> {
            style.chain(globalStyles[styleIds[0]])
            return style
        }

        styleIds != null && styleIds.size > 1 -> {
            for (id in styleIds) style.chain(globalStyles[id])
        }
    }
    // Reached with null or empty ids, where style comes back unchanged (still null if it was
    // null), and after the several-ids branch has chained into the own style.
    return style
}

/** Runs [block] to completion on the calling thread after clearing its interrupted flag. */
fun <T> runBlockingCoroutine(block: suspend CoroutineScope.() -> T): T {
    // Thread.interrupted clears the flag, so an interrupt that arrived earlier cannot cancel the
    // blocking wait. The old flag value is discarded and not restored afterwards.
    Thread.interrupted()
    return runBlocking(EmptyCoroutineContext) { block() }
}

/** Asks the nearest bring-into-view parent to show [rect] (or the whole node when null). */
suspend fun DelegatableNode.scrollIntoView(rect: Rect?) {
    // A detached node has no layout coordinates, and requireLayoutCoordinates would throw.
    if (!node.isAttached) return
    val layoutCoordinates = requireLayoutCoordinates()
    val parent = if (!node.isAttached) {
        null
    } else {
        // Without a registered bring-into-view ancestor, the request goes to the Android view
        // hierarchy instead.
        findNearestAncestor(BringIntoViewParent.TraverseKey) as BringIntoViewParent?
            ?: AndroidBringIntoViewParent(this)
    }
    // The rectangle is supplied lazily in the node's own coordinates; a null rect means the node's
    // full bounds, starting at its origin.
    parent?.bringChildIntoView(layoutCoordinates) {
        rect ?: layoutCoordinates.size.toSize().toRect()
    }
}

/**
 * Looks up a serializer for a Java reflection type in this module. When none is found it throws
 * SerializationException naming the type's class, instead of returning null.
 */
fun SerializersModule.serializerFor(type: Type): KSerializer<Any?> =
    serializerByJavaTypeImpl(type, true)
        ?: throw SerializationException(type.prettyClass().kotlin.notRegisteredMessage())

/** Lets the window's content fit the system bars ([decorFits] = true) or draw behind them. */
fun Window.setDecorFits(decorFits: Boolean) {
    // API 30 and later go through DecorFitsCompat; older releases fall back to the deprecated
    // system UI visibility flags on the decor view.
    val sdk = Build.VERSION.SDK_INT
    if (sdk >= 35) {
        DecorFitsCompat.applyApi35(this, decorFits)
    } else if (sdk >= 30) {
        DecorFitsCompat.applyApi30(this, decorFits)
    } else {
        // These three flags lay the content out behind the status and navigation bars. Fits true
        // clears them and false sets them, and other visibility bits are kept either way.
        val layoutFlags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        val decor = decorView
        @Suppress("DEPRECATION")
        decor.systemUiVisibility = if (decorFits) {
            decor.systemUiVisibility and layoutFlags.inv()
        } else {
            decor.systemUiVisibility or layoutFlags
        }
    }
}

/**
 * If this host is a valid IPv6 address, returns its canonical text form; an IPv4 address is
 * returned unchanged. Otherwise the host is converted with [IDN.toASCII] and lowercased, and
 * null is returned if it is empty or contains characters that are not valid in a host.
 */
fun String.toCanonicalHost(): String? {
    // Also accepts bracketed literals: "[::1]" becomes "::1", and "Example.COM" becomes
    // "example.com".
    val host = this

    // Only an IPv6 literal can contain ':', so any colon routes the host to the address parser,
    // and a malformed literal gives null.
    if (host.contains(":")) {
        // Brackets are dropped by parsing only the text between them; text without both brackets
        // is parsed whole.
        val inetAddress = if (host.startsWith("[") && host.endsWith("]")) {
            parseIpv6Address(host, 1, host.length - 1)
        } else {
            parseIpv6Address(host, 0, host.length)
        } ?: return null

        val address = inetAddress.address
        // Sixteen bytes means a true IPv6 address. It is written in compressed form, with hex
        // groups without leading zeros and the longest zero run collapsed.
        if (address.size == 16) {

            // Find the longest sequence of zeroes
            var longestRunOffset = -1
            var longestRunLength = 0
            run {
                var i = 0
                while (i < address.size) {
                    var currentRunOffset = i
                    // Offsets stay even, so reading the byte at currentRunOffset + 1 never passes
                    // index 15.
                    while (currentRunOffset < 16) {
                        if (address[currentRunOffset].toInt() != 0 || address[currentRunOffset + 1].toInt() != 0) break
                        currentRunOffset += 2
                    }

                    val currentRunLength = currentRunOffset - i
                    // A single zero group (length 2) is never collapsed, and the strict comparison
                    // keeps the first of two equally long runs. For 0:0:1:0:0:0:0:1 the runs are 4
                    // bytes at 0 and 8 bytes at 6, so the output is "0:0:1::1".
                    if (currentRunLength > longestRunLength && currentRunLength >= 4) {
                        longestRunOffset = i
                        longestRunLength = currentRunLength
                    }
                    // Steps past the run and past the nonzero group that ended it.
                    i = currentRunOffset + 2
                }
            }

            // Emit each 2-byte group in hex, separated by ':'. The longest run of
            // zeroes is collapsed to "::".
            val result = Buffer()
            var i = 0
            while (i < address.size) {
                // The collapsed run writes one ':' and the neighbouring group adds the other. A
                // leading run gives "::1", a middle run gives "1::1", and a run reaching the end
                // needs the extra ':' to give "1::".
                if (i == longestRunOffset) {
                    result.writeByte(':'.code)
                    i += longestRunLength
                    if (i == 16) result.writeByte(':'.code)
                } else {
                    if (i > 0) result.writeByte(':'.code)
                    val group = (address[i].toInt() and 0xff shl 8) or (address[i + 1].toInt() and 0xff)
                    // Groups are written in hex without leading zeros, so
                    // 2001:0db8:0000:0000:0000:0000:0000:0001 becomes "2001:db8::1".
                    result.writeHexadecimalUnsignedLong(group.toLong())
                    i += 2
                }
            }
            return result.readUtf8()
        } else if (address.size == 4) {
            return inetAddress.hostAddress
        } else {
            throw AssertionError("Invalid IPv6 address: '$host'")
        }
    }

    try {
        // IDN.toASCII turns Unicode labels into their ASCII-compatible form and throws
        // IllegalArgumentException on labels it cannot convert, which is caught below. Locale.US
        // keeps the lowercasing free of locale-specific rules such as the dotless i.
        val result = IDN.toASCII(host).lowercase(Locale.US)
        if (result.isEmpty()) return null

        // Confirm that the IDN ToASCII result doesn't contain any illegal characters.
        for (element in result) {
            // Control characters and anything at or above DEL make the host invalid.
            if (element <= '\u001f' || element >= '\u007f') {
                return null // Illegal character in host name.
            }
            // Space and the characters that delimit URL parts or escapes are refused in a host
            // name.
            if (" #%/:?@[\\]".indexOf(element) != -1) {
                return null // Unsupported character in host name.
            }
        }

        return result
    } catch (e: IllegalArgumentException) {
        return null
    }
}

/**
 * Emits the cues of [subtitle] from outputOptions.startTimeUs onward, clipping an event already in
 * progress at that time, and with outputAllCues also emits the earlier cues. With events at 0 s, 2
 * s and 5 s and a start of 3 s, it emits a 3 s to 5 s slice of the 2 s event, then the whole
 * events from index 2. With all cues it then adds the 0 s event and a 2 s to 3 s slice, so the
 * output is not in time order.
 */
fun emitCuesInRange(
    subtitle: Subtitle,
    outputOptions: SubtitleParser.OutputOptions,
    output: Consumer<CuesWithTiming>,
) {
    val currentTimeUs = outputOptions.startTimeUs
    var startIndex: Int
    // An unset start time means every event is emitted in full, starting from the first one.
    if (currentTimeUs == C.TIME_UNSET) {
        startIndex = 0
    } else {
        startIndex = subtitle.getNextEventTimeIndex(currentTimeUs)
        // getNextEventTimeIndex gives the first event strictly after the time, or -1 when there is
        // none. -1 becomes eventTimeCount, so the main loop emits nothing.
        if (startIndex == -1) startIndex = subtitle.eventTimeCount
        // Include an event that starts exactly at the current time.
        if (startIndex > 0 && subtitle.getEventTime(startIndex - 1) == currentTimeUs) startIndex--
    }

    // Records whether the event covering the start time was split, which decides how the
    // outputAllCues pass counts back.
    var emittedPartialCurrent = false
    if (currentTimeUs != C.TIME_UNSET && startIndex < subtitle.eventTimeCount) {
        // Emit the part of the event that is already in progress.
        val cues = subtitle.getCues(currentTimeUs)
        val nextEventTimeUs = subtitle.getEventTime(startIndex)
        // Fails when the start time is exactly an event's time, because the loop below then emits
        // that event whole. Empty cues at the start time also emit nothing.
        if (cues.isNotEmpty() && outputOptions.startTimeUs < nextEventTimeUs) {
            val startTime = outputOptions.startTimeUs
            output.accept(CuesWithTiming(cues, startTime, nextEventTimeUs - startTime))
            emittedPartialCurrent = true
        }
    }

    // Each remaining event is emitted in full; emitCueForIndex skips empty ones and throws if the
    // last one has cues.
    for (i in startIndex until subtitle.eventTimeCount) emitCueForIndex(subtitle, i, output)

    if (outputOptions.outputAllCues) {
        // The split event sits just before startIndex. Stepping back keeps it out of the
        // full-event loop, so only its slice before the start time is added.
        if (emittedPartialCurrent) startIndex--

        // Emit the events before the start time that the loop above skipped.
        for (i in 0 until startIndex) emitCueForIndex(subtitle, i, output)

        // This slice runs from the split event's own time up to the start time, e.g. 2 s to 3 s,
        // so the two slices together cover that event once.
        if (emittedPartialCurrent) {
            // Emit the part of the in-progress event before the start time.
            output.accept(
                CuesWithTiming(
                    subtitle.getCues(currentTimeUs),
                    subtitle.getEventTime(startIndex),
                    currentTimeUs - subtitle.getEventTime(startIndex),
                ),
            )
        }
    }
}

/**
 * The outer row spans the full width, but only the centred inner row reacts to taps, and its
 * padding lies inside the tap area.
 */
@Composable
fun ForgotPasswordRow(onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Row(
            modifier = Modifier
                .clip(RoundedCornerShape(10.dp))
                .pressScaleClickable(onClick = onClick)
                .padding(horizontal = 10.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(5.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Icon(
                imageVector = Icons.Rounded.SupportAgent,
                contentDescription = null,
                modifier = Modifier.size(15.dp),
                tint = Subtle,
            )
            Text(
                text = "\u5fd8\u8bb0\u5bc6\u7801 / \u8054\u7cfb\u5ba2\u670d",
                color = Muted,
                style = MaterialTheme.typography.labelMedium,
            )
        }
    }
}

/** A tappable accent-coloured text. */
@Composable
fun LinkText(text: String, onClick: () -> Unit) {
    // Padding comes after the click modifier, so the 4 dp above and below belong to the tap area.
    Text(
        text = text,
        modifier = Modifier.pressScaleClickable(onClick = onClick).padding(vertical = 4.dp),
        color = AccentStrong,
        style = MaterialTheme.typography.labelMedium,
    )
}

/** Brand mark shared by the login and registration screens. */
@Composable
fun BrandHeader() {
    Column(
        verticalArrangement = Arrangement.spacedBy(10.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Clipping before the background makes the radial gradient and the border circular rather
        // than square.
        Box(
            modifier = Modifier
                .size(56.dp)
                .clip(CircleShape)
                .background(Brush.radialGradient(listOf(AccentSoft, CardBackground)))
                .border(1.dp, AccentStrong.copy(alpha = 0.35f), CircleShape),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.Bedtime,
                contentDescription = null,
                modifier = Modifier.size(28.dp),
                tint = AccentStrong,
            )
        }
        Text(
            text = "\u591c\u606f \u00b7 Nocturne",
            color = TextColor,
            fontWeight = FontWeight.SemiBold,
            style = MaterialTheme.typography.headlineMedium,
        )
        Text(
            text = "\u6df1\u591c\u7cbe\u9009\u52a9\u7720\u97f3\u9891",
            color = Muted,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/**
 * Modifier order matters here. The outer 24 dp padding is applied first, so the card fills the
 * remaining width up to 400 dp, and the final 24 dp padding sits inside the border around
 * [content].
 */
@Composable
fun CardContainer(content: @Composable ColumnScope.() -> Unit) {
    val shape = RoundedCornerShape(24.dp)
    Column(
        modifier = Modifier
            .padding(horizontal = 24.dp)
            .widthIn(max = 400.dp)
            .fillMaxWidth()
            .clip(shape)
            .background(CardBackground, shape)
            .border(1.dp, Indigo300, shape)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        content = content,
    )
}

/** Error banner shown above the submit button. */
@Composable
fun ErrorBanner(message: String) {
    val shape = RoundedCornerShape(12.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(ErrorBackground)
            .border(1.dp, ErrorText.copy(alpha = 0.25f), shape)
            .padding(horizontal = 12.dp, vertical = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Icon(
            imageVector = Icons.Rounded.ErrorOutline,
            contentDescription = null,
            modifier = Modifier.size(18.dp),
            tint = ErrorText,
        )
        Text(
            text = message,
            color = ErrorText,
            style = MaterialTheme.typography.bodyMedium,
        )
    }
}

/** [AuthContent] as the session gate calls it. */
@Composable
fun LoginForm(viewModel: LoginViewModel, onAuthenticated: () -> Unit, modifier: Modifier?) =
    AuthContent(viewModel, onAuthenticated, modifier ?: Modifier)

/** Login and registration screen; calls [onAuthenticated] once the user is signed in. */
@Composable
fun AuthContent(
    viewModel: LoginViewModel,
    onAuthenticated: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // collectAsStateWithLifecycle stops collecting while the screen is below STARTED. The State
    // object itself is passed on, so children always read current values.
    val uiState = viewModel.uiState.collectAsStateWithLifecycle()
    // Keyed on Unit, so the config fetch starts once each time this screen enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        viewModel.launchConfigFetch()
    }
    // Restarts whenever the flag changes. Only an exact true calls onAuthenticated, so false or
    // null do nothing.
    LaunchedEffect(uiState.value.authenticated) {
        if (uiState.value.authenticated == true) onAuthenticated()
    }
    // rememberSaveable keeps the mode and every field across rotation and process recreation. The
    // MutableState objects themselves are shared with AuthCardContent, which writes them.
    val authMode = rememberSaveable { mutableStateOf(AuthMode.LOGIN) }
    val username = rememberSaveable { mutableStateOf("") }
    val password = rememberSaveable { mutableStateOf("") }
    val captchaAnswer = rememberSaveable { mutableStateOf("") }
    val redeemCode = rememberSaveable { mutableStateOf("") }
    val showSupportDialog = rememberSaveable { mutableStateOf(false) }

    // A new captcha invalidates the previous answer.
    LaunchedEffect(uiState.value.captchaId) {
        // This also runs on first composition, so an answer restored after rotation is cleared as
        // well.
        captchaAnswer.value = ""
    }
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val focusManager = LocalFocusManager.current
    // Trimmed and lowercased so RegisterForm can compare exact words. No config or no mode means
    // "open", while a blank mode becomes an empty string, which matches neither "closed" nor
    // "redeem_only" and acts like open.
    val registerMode = uiState.value.publicConfig?.registerMode?.trim()?.lowercase(Locale.ROOT) ?: "open"

    Box(modifier = Modifier.fillMaxSize().background(Background)) {
        Box(
            modifier = Modifier.fillMaxSize().drawBehind {
                // A translucent accent wash that fades to transparent is drawn over the
                // background, behind the content.
                drawRect(Brush.verticalGradient(listOf(AccentSoft.copy(alpha = 0.18f), Color.Transparent)))
            },
        )
        // Bar and keyboard insets are applied before verticalScroll, so the form scrolls inside
        // the space left above the keyboard.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .systemBarsPadding()
                .imePadding()
                .verticalScroll(rememberScrollState())
                .padding(horizontal = 24.dp, vertical = 28.dp),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Column(
                modifier = Modifier.widthIn(max = 420.dp),
                verticalArrangement = Arrangement.spacedBy(24.dp),
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                BrandHeader()
                GlassCard(
                    modifier = Modifier.fillMaxWidth(),
                    borderColor = Indigo300,
                    contentPadding = PaddingValues(20.dp),
                ) {
                    AuthCardContent(
                        uiState = uiState,
                        authMode = authMode,
                        username = username,
                        password = password,
                        captchaAnswer = captchaAnswer,
                        redeemCode = redeemCode,
                        context = context,
                        focusManager = focusManager,
                        registerMode = registerMode,
                        viewModel = viewModel,
                        clipboardManager = clipboardManager,
                    )
                }
                // The link only flips saveable state; the dialog itself is shown further down,
                // outside the layout.
                ForgotPasswordRow(onClick = { showSupportDialog.value = true })
                // Server switching is delegated to the view model, and the probing, error and
                // success states all come from uiState.
                ServerAddressField(
                    serverUrl = uiState.value.serverUrl,
                    busy = uiState.value.isProbingServer,
                    error = uiState.value.serverSwitchError,
                    success = uiState.value.serverSwitchSuccess,
                    onSwitch = viewModel::switchServer,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }
    }
    if (showSupportDialog.value) {
        // Shop links go through openUrlInBrowser, and its false result for bad or unopenable URLs
        // is ignored here.
        SupportDialog(
            config = uiState.value.publicConfig,
            onOpenShop = { url -> context.openUrlInBrowser(url) },
            onDismiss = { showSupportDialog.value = false },
        )
    }
}

@Composable
fun SegmentButton(
    text: String,
    selected: Boolean,
    enabled: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
) {
    // A damping ratio of 1 is critically damped, so the colours settle without overshoot. The same
    // spec drives the background, border and text so they move together.
    val animationSpec = spring<Color>(dampingRatio = 1f, stiffness = 400f)
    val background by animateColorAsState(
        if (selected) CardBackground else Color.Transparent,
        animationSpec,
        label = "segmentBg",
    )
    val border by animateColorAsState(
        if (selected) Indigo300 else Color.Transparent,
        animationSpec,
        label = "segmentBorder",
    )
    val textColor by animateColorAsState(
        if (selected) TextColor else Muted,
        animationSpec,
        label = "segmentText",
    )
    val shape = RoundedCornerShape(10.dp)
    // Height is fixed at 40 dp, while width comes from the caller's modifier, usually a weight.
    Box(
        modifier = modifier
            .height(40.dp)
            .clip(shape)
            .background(background, shape)
            .border(1.dp, border, shape)
            .pressScaleClickable(enabled = enabled, pressedScale = 0.98f, onClick = onClick),
        contentAlignment = Alignment.Center,
    ) {
        Text(
            text = text,
            color = textColor,
            fontWeight = if (selected) FontWeight.SemiBold else FontWeight.Medium,
            style = MaterialTheme.typography.titleMedium,
        )
    }
}

/**
 * Two equal-weight segments whose selection comes entirely from [mode]; a tap only reports the
 * chosen mode through onSelect.
 */
@Composable
fun AuthTabs(mode: AuthMode, enabled: Boolean, onSelect: (AuthMode) -> Unit) {
    val shape = RoundedCornerShape(14.dp)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clip(shape)
            .background(Background.copy(alpha = 0.72f))
            .border(1.dp, BorderSubtle, shape)
            .padding(4.dp),
        horizontalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        SegmentButton(
            text = "\u767b\u5f55",
            selected = mode == AuthMode.LOGIN,
            enabled = enabled,
            modifier = Modifier.weight(1f),
            onClick = { onSelect(AuthMode.LOGIN) },
        )
        SegmentButton(
            text = "\u6ce8\u518c",
            selected = mode == AuthMode.REGISTER,
            enabled = enabled,
            modifier = Modifier.weight(1f),
            onClick = { onSelect(AuthMode.REGISTER) },
        )
    }
}

/** Captcha image (tap to refresh) next to the answer field. */
@Composable
fun RegisterFields(
    captchaImage: String,
    loading: Boolean,
    value: String,
    enabled: Boolean,
    imeAction: ImeAction,
    onValueChange: (String) -> Unit,
    onRefresh: () -> Unit,
    onDone: () -> Unit,
) {
    // Keyed on captchaImage, so each new image string is decoded once. Only the text after the
    // first comma is decoded, which drops a data-URL header; a string without a comma is decoded
    // whole. Invalid base64 or unreadable image bytes leave null, which shows the refresh hint.
    val captchaBitmap = produceState<ImageBitmap?>(initialValue = null, captchaImage) {
        this.value = runCatching {
            val bytes = Base64.decode(captchaImage.substringAfter(","), Base64.DEFAULT)
            BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
        }.getOrNull()
    }
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        val shape = RoundedCornerShape(14.dp)
        Box(
            modifier = Modifier
                .width(136.dp)
                .height(54.dp)
                .clip(shape)
                .background(CardBackground)
                .border(1.dp, Indigo300, shape)
                .pressScaleClickable(enabled = enabled && !loading, onClick = onRefresh),
            contentAlignment = Alignment.Center,
        ) {
            // Loading takes priority over an existing image. Without a decoded image, the box
            // shows a refresh hint.
            if (loading) {
                CircularProgressIndicator(
                    modifier = Modifier.size(20.dp),
                    color = AccentStrong,
                    strokeWidth = 2.dp,
                )
            } else if (captchaBitmap.value != null) {
                Image(
                    bitmap = captchaBitmap.value!!,
                    contentDescription = "\u7b97\u672f\u9a8c\u8bc1\u7801\uff0c\u70b9\u51fb\u5237\u65b0",
                    modifier = Modifier.fillMaxSize().padding(3.dp).clip(RoundedCornerShape(11.dp)),
                    contentScale = ContentScale.Fit,
                )
            } else {
                Row(
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Icon(
                        imageVector = Icons.Rounded.Refresh,
                        contentDescription = "\u5237\u65b0\u9a8c\u8bc1\u7801",
                        modifier = Modifier.size(16.dp),
                        tint = Muted,
                    )
                    Text(
                        text = "\u70b9\u51fb\u5237\u65b0",
                        color = Muted,
                        style = MaterialTheme.typography.labelMedium,
                    )
                }
            }
        }
        TextField(
            value = value,
            onValueChange = onValueChange,
            modifier = Modifier.weight(1f),
            enabled = enabled,
            placeholder = { Text("\u9a8c\u8bc1\u7801") },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = imeAction),
            keyboardActions = KeyboardActions(onDone = { onDone() }),
            singleLine = true,
            shape = RoundedCornerShape(16.dp),
            colors = defaultAuthFieldColors(),
        )
    }
}

@Composable
fun RegistrationClosedNotice(supportContact: String, onBackToLogin: () -> Unit) {
    // Shown instead of the whole form when registration is closed: an explanatory card, the
    // support contact and a way back to login.
    Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
        val shape = RoundedCornerShape(16.dp)
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(shape)
                .background(CardBackground)
                .border(1.dp, Indigo300, shape)
                .padding(18.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Info,
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    tint = AccentStrong,
                )
                Text(
                    text = "\u5f53\u524d\u5df2\u6682\u505c\u65b0\u6ce8\u518c",
                    color = TextColor,
                    style = MaterialTheme.typography.titleMedium,
                )
            }
            Text(
                text = "\u4e3a\u4fdd\u969c\u591c\u95f4\u670d\u52a1\u7aef\u5e26\u5bbd\u7a33\u5b9a\uff0c\u7ba1\u7406\u5458\u6682\u65f6\u5173\u95ed\u4e86\u65b0\u8d26\u53f7\u6ce8\u518c\u901a\u9053\u3002\u5df2\u6709\u8d26\u53f7\u53ef\u76f4\u63a5\u767b\u5f55\u4f7f\u7528\u3002",
                color = Muted,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        SupportContactCard(supportContact)
        OutlinedButton(
            onClick = onBackToLogin,
            modifier = Modifier.fillMaxWidth().height(48.dp),
            shape = RoundedCornerShape(14.dp),
            colors = ButtonDefaults.outlinedButtonColors(containerColor = CardBackground, contentColor = TextColor),
            border = BorderStroke(1.dp, Indigo300),
        ) {
            Text("\u8fd4\u56de\u767b\u5f55")
        }
    }
}

/** Outlined button back to the account login. */
@Composable
fun BackButton(onClick: () -> Unit) {
    // Same look as the back button in RegistrationClosedNotice; its label content comes from
    // ButtonLambda.
    OutlinedButton(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(48.dp),
        shape = RoundedCornerShape(14.dp),
        colors = ButtonDefaults.outlinedButtonColors(containerColor = CardBackground, contentColor = TextColor),
        border = BorderStroke(1.dp, Indigo300),
        content = ButtonLambda.outlinedButtonContent.content,
    )
}

/** Shows the context menu popup while [state] is open. */
@Composable
fun ContextMenu(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
) {
    // Nothing is composed unless the state is open, so the menu is closed by changing the state.
    val status = state.status
    if (status !is ContextMenuState.Status.Open) return

    // Keyed on the status, so each new open position creates a provider anchored at the rounded
    // click offset.
    val popupPositionProvider = remember(status) {
        ContextMenuPopupPositionProvider(status.offset.round())
    }
    ContextMenuPopup(popupPositionProvider, onDismiss, modifier, contextMenuBuilderBlock)
}

/** Wraps [content] so that a right click opens a context menu built by [contextMenuBuilderBlock]. */
@Composable
fun ContextMenuArea(
    state: ContextMenuState,
    onDismiss: () -> Unit,
    contextMenuBuilderBlock: ContextMenuScope.() -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    content: @Composable () -> Unit,
) {
    // When disabled, no pointer handler is installed, so right clicks are not intercepted here.
    val finalModifier = if (enabled) {
        modifier.pointerInput(Unit) {
            // A right click opens the menu at the pointer position, and ContextMenu reads that
            // status to place the popup.
            onRightClickDown { state.status = ContextMenuState.Status.Open(it) }
        }
    } else {
        modifier
    }
    // propagateMinConstraints hands the box's minimum size on to [content], so content is measured
    // with at least that size.
    Box(finalModifier, propagateMinConstraints = true) {
        content()
        // Composed after content inside the same box, so the popup is anchored relative to it; it
        // renders nothing until opened.
        ContextMenu(state, onDismiss, contextMenuBuilderBlock = contextMenuBuilderBlock)
    }
}

/**
 * A stateless login form: every value and change handler comes from the caller, and fields are
 * disabled while [loading].
 */
@Composable
fun LoginForm(
    username: String,
    password: String,
    passwordVisible: Boolean,
    loading: Boolean,
    error: String?,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onTogglePasswordVisible: () -> Unit,
    onSubmit: () -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        val enabled = !loading
        TextInput(username, onUsernameChange, enabled, "\u8bf7\u8f93\u5165\u7528\u6237\u540d")
        PasswordField(
            value = password,
            onValueChange = onPasswordChange,
            visible = passwordVisible,
            onToggleVisibility = onTogglePasswordVisible,
            enabled = enabled,
            placeholder = "\u8bf7\u8f93\u5165\u5bc6\u7801",
            imeAction = ImeAction.Done,
            onDone = onSubmit,
        )
        // A null or blank error shows no banner.
        if (error != null && !error.isBlank()) {
            ErrorBanner(error)
        }
        Spacer(Modifier.height(2.dp))
        // The same onSubmit also runs from the password field's Done key.
        SubmitButton("\u767b\u5f55", "\u6b63\u5728\u767b\u5f55...", loading, onSubmit)
    }
}

@Composable
fun PasswordField(
    value: String,
    onValueChange: (String) -> Unit,
    visible: Boolean,
    onToggleVisibility: () -> Unit,
    enabled: Boolean,
    placeholder: String,
    imeAction: ImeAction,
    onDone: () -> Unit,
) {
    // The trailing icon shows the available action: VisibilityOff while the password is shown,
    // Visibility while it is masked.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Rounded.Lock, contentDescription = null) },
        trailingIcon = {
            IconButton(onClick = onToggleVisibility, enabled = enabled) {
                Icon(
                    imageVector = if (visible) Icons.Rounded.VisibilityOff else Icons.Rounded.Visibility,
                    contentDescription = null,
                )
            }
        },
        visualTransformation = if (visible) VisualTransformation.None else PasswordVisualTransformation(),
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Password, imeAction = imeAction),
        keyboardActions = KeyboardActions(onDone = { onDone() }),
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors = defaultAuthFieldColors(),
    )
}

@Composable
fun SubmitButton(text: String, loadingText: String, loading: Boolean, onClick: () -> Unit) {
    // Disabled while loading, so a second submit cannot start; the disabled colours are a dimmed
    // accent and background.
    Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().height(52.dp),
        enabled = !loading,
        shape = RoundedCornerShape(16.dp),
        colors = ButtonDefaults.buttonColors(
            containerColor = AccentStrong,
            contentColor = Background,
            disabledContainerColor = AccentStrong.copy(alpha = 0.45f),
            disabledContentColor = Background.copy(alpha = 0.7f),
        ),
    ) {
        // While loading, the label is replaced by a spinner plus loadingText.
        if (loading) {
            CircularProgressIndicator(
                modifier = Modifier.size(18.dp),
                color = Background,
                strokeWidth = 2.dp,
            )
            Spacer(Modifier.width(8.dp))
            Text(loadingText)
        } else {
            Text(text)
        }
    }
}

/** Registration form; the register mode switches between open, redeem-only and closed. */
@Composable
fun RegisterForm(
    registerMode: String,
    config: PublicConfigDto?,
    username: String,
    password: String,
    passwordVisible: Boolean,
    captchaImage: String,
    captchaLoading: Boolean,
    captchaAnswer: String,
    redeemCode: String,
    loading: Boolean,
    error: String?,
    onUsernameChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    onTogglePasswordVisible: () -> Unit,
    onCaptchaAnswerChange: (String) -> Unit,
    onRefreshCaptcha: () -> Unit,
    onRedeemCodeChange: (String) -> Unit,
    onPasteRedeemCode: () -> Unit,
    onOpenShop: (String) -> Unit,
    onBackToLogin: () -> Unit,
    onSubmit: () -> Unit,
) {
    // Compares exact lower-case words, since AuthContent normalizes the mode. "closed" shows only
    // the notice and a way back, with no fields.
    if (registerMode == "closed") {
        RegistrationClosedNotice(config?.supportContact?.trim() ?: "", onBackToLogin)
        return
    }
    // Any mode other than "closed" or "redeem_only" is treated as open registration.
    val redeemOnly = registerMode == "redeem_only"
    val shopUrl = config?.shopUrl?.trim() ?: ""
    // The shop button is only offered for an http or https link; anything else hides it.
    val hasShop = isHttpUrl(shopUrl)
    val configuredButtonText = config?.shopButtonText?.trim() ?: ""
    // A blank configured label falls back to a fixed default text.
    val shopButtonText = if (configuredButtonText.isBlank()) "\u83b7\u53d6\u5361\u5bc6" else configuredButtonText

    Column(verticalArrangement = Arrangement.spacedBy(14.dp)) {
        if (redeemOnly) {
            val shape = RoundedCornerShape(12.dp)
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clip(shape)
                    .background(NoticeBackground)
                    .border(1.dp, Notice.copy(alpha = 0.28f), shape)
                    .padding(horizontal = 12.dp, vertical = 10.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = Icons.Rounded.Redeem,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = Notice,
                )
                Text(
                    text = "\u5f53\u524d\u4e3a\u5361\u5bc6\u53d7\u9080\u6ce8\u518c\u6a21\u5f0f\uff0c\u6ce8\u518c\u540e\u81ea\u52a8\u6fc0\u6d3b\u4f1a\u5458",
                    color = Notice,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
        val enabled = !loading
        TextInput(
            username,
            onUsernameChange,
            enabled,
            "\u7528\u6237\u540d\uff083~20\u4f4d\u5b57\u6bcd/\u6570\u5b57/\u4e0b\u5212\u7ebf/\u4e2d\u6587\uff09",
        )
        // The password field uses Next with an empty onDone, so its key just moves focus on to the
        // captcha field.
        PasswordField(
            value = password,
            onValueChange = onPasswordChange,
            visible = passwordVisible,
            onToggleVisibility = onTogglePasswordVisible,
            enabled = enabled,
            placeholder = "\u8bbe\u7f6e\u767b\u5f55\u5bc6\u7801\uff08\u81f3\u5c11 6 \u4f4d\uff09",
            imeAction = ImeAction.Next,
            onDone = {},
        )
        RegisterFields(
            captchaImage = captchaImage,
            loading = captchaLoading,
            value = captchaAnswer,
            enabled = enabled,
            imeAction = if (redeemOnly) ImeAction.Next else ImeAction.Done,
            onValueChange = onCaptchaAnswerChange,
            onRefresh = onRefreshCaptcha,
            onDone = { if (!redeemOnly) onSubmit() },
        )
        if (redeemOnly) {
            // The redeem-code field is only shown in redeem-only mode, and its Done key submits.
            TextField(
                value = redeemCode,
                onValueChange = onRedeemCodeChange,
                modifier = Modifier.fillMaxWidth(),
                enabled = enabled,
                placeholder = { Text("\u8bf7\u8f93\u5165\u5361\u5bc6") },
                leadingIcon = { Icon(Icons.Rounded.Key, contentDescription = null) },
                trailingIcon = {
                    IconButton(onClick = onPasteRedeemCode, enabled = !loading) {
                        Icon(Icons.Rounded.ContentPaste, contentDescription = null)
                    }
                },
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Ascii, imeAction = ImeAction.Done),
                keyboardActions = KeyboardActions(onDone = { onSubmit() }),
                singleLine = true,
                shape = RoundedCornerShape(16.dp),
                colors = defaultAuthFieldColors(),
            )
            if (hasShop) {
                OutlinedButton(
                    onClick = { onOpenShop(shopUrl) },
                    modifier = Modifier.fillMaxWidth().height(46.dp),
                    enabled = enabled,
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.outlinedButtonColors(containerColor = NoticeBackground, contentColor = Notice),
                    border = BorderStroke(1.dp, Notice.copy(alpha = 0.45f)),
                ) {
                    Text(shopButtonText)
                }
            }
        }
        // A null or blank error shows no banner, as on the login form.
        if (error != null && !error.isBlank()) {
            ErrorBanner(error)
        }
        Spacer(Modifier.height(2.dp))
        // The submit label depends on the mode; the loading label is the same for both.
        SubmitButton(
            if (redeemOnly) "\u6fc0\u6d3b\u5361\u5bc6\u5e76\u6ce8\u518c" else "\u521b\u5efa\u8d26\u53f7",
            "\u6b63\u5728\u6ce8\u518c...",
            loading,
            onSubmit,
        )
    }
}

/** Support dialog with the customer-service contact and, when configured, the shop link. */
@Composable
fun SupportDialog(config: PublicConfigDto?, onOpenShop: (String) -> Unit, onDismiss: () -> Unit) {
    // The same trimming and shop checks as RegisterForm, so both screens agree on when the shop
    // button appears and what it says.
    val supportContact = config?.supportContact?.trim() ?: ""
    val shopUrl = config?.shopUrl?.trim() ?: ""
    val hasShop = isHttpUrl(shopUrl)
    val configuredButtonText = config?.shopButtonText?.trim() ?: ""
    val shopButtonText = if (configuredButtonText.isBlank()) "\u83b7\u53d6\u5361\u5bc6" else configuredButtonText
    Dialog(
        onDismissRequest = onDismiss,
        properties = DialogProperties(usePlatformDefaultWidth = false),
    ) {
        CardContainer {
            // Aligned to the end of CardContainer's column, so the close button sits at the top
            // right, above the contact.
            IconButton(onClick = onDismiss, modifier = Modifier.align(Alignment.End)) {
                Icon(Icons.Rounded.Close, contentDescription = null)
            }
            SupportContactCard(supportContact)
            if (hasShop) {
                OutlinedButton(
                    onClick = { onOpenShop(shopUrl) },
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(shopButtonText)
                }
            }
        }
    }
}

/** Customer-service contact; tapping it copies the contact to the clipboard. */
@Composable
fun SupportContactCard(contact: String) {
    val clipboardManager = LocalClipboardManager.current
    val context = LocalContext.current
    // Plain remember, so the copied mark resets when the card leaves composition and otherwise
    // stays on after the first copy.
    var copied by remember { mutableStateOf(false) }
    val shape = RoundedCornerShape(14.dp)
    var cardModifier = Modifier
        .fillMaxWidth()
        .clip(shape)
        .background(FieldBackground, shape)
        .border(1.dp, BorderSubtle, shape)
    // A blank contact makes the card non-clickable, shows placeholder text and hides the copy
    // hint.
    if (!contact.isBlank()) {
        cardModifier = cardModifier.pressScaleClickable(
            onClick = {
                clipboardManager.setText(AnnotatedString(contact))
                Toast.makeText(context, "\u5df2\u590d\u5236", Toast.LENGTH_SHORT).show()
                copied = true
            },
        )
    }
    // Padding is added after the click modifier, so the whole padded card is the tap area.
    Row(
        modifier = cardModifier.padding(horizontal = 14.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(34.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(AccentSoft),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = Icons.Rounded.SupportAgent,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
                tint = AccentStrong,
            )
        }
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(2.dp),
        ) {
            Text(
                text = "\u5b98\u65b9\u5ba2\u670d\u8054\u7cfb\u65b9\u5f0f",
                color = TextColor,
                style = MaterialTheme.typography.labelMedium,
            )
            Text(
                text = if (contact.isBlank()) "\u6682\u672a\u914d\u7f6e\u5ba2\u670d\u8054\u7cfb\u65b9\u5f0f" else contact,
                color = if (!contact.isBlank()) Muted else Subtle,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = MaterialTheme.typography.bodyMedium,
            )
        }
        if (!contact.isBlank()) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    imageVector = if (copied) Icons.Rounded.Check else Icons.Rounded.ContentCopy,
                    contentDescription = "\u590d\u5236\u5ba2\u670d\u8054\u7cfb\u65b9\u5f0f",
                    modifier = Modifier.size(16.dp),
                    tint = if (copied) Success else Muted,
                )
                Text(
                    text = if (copied) "\u5df2\u590d\u5236" else "\u590d\u5236",
                    color = if (copied) Success else Muted,
                    style = MaterialTheme.typography.labelMedium,
                )
            }
        }
    }
}

/** Single-line text field used for the user name on the login and registration forms. */
@Composable
fun TextInput(value: String, onValueChange: (String) -> Unit, enabled: Boolean, placeholder: String) {
    // ImeAction.Next without keyboardActions lets the keyboard's Next key move focus to the
    // following field.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = Modifier.fillMaxWidth(),
        enabled = enabled,
        placeholder = { Text(placeholder) },
        leadingIcon = { Icon(Icons.Rounded.Person, contentDescription = null) },
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Text, imeAction = ImeAction.Next),
        singleLine = true,
        shape = RoundedCornerShape(16.dp),
        colors = defaultAuthFieldColors(),
    )
}

/**
 * Removes the first dash from the digest's algorithm name unless the name starts with "SHA3" or
 * begins with the dash. "SHA-256" becomes "SHA256" and "SHA3-256" is unchanged; only the first
 * dash goes, so "SHA-512/256" becomes "SHA512/256".
 */
fun getDigestName(digest: Digest): String {
    val digestName = digest.algorithmName
    val dashIdx = digestName.indexOf('-')
    if (dashIdx > 0 && !digestName.startsWith("SHA3")) {
        return digestName.substring(0, dashIdx) + digestName.substring(dashIdx + 1)
    }
    return digestName
}

/** Returns the position of the interval in [intervals] that contains [index]. */
fun binarySearchKeyIndex(index: Int, intervals: MutableVector<IntervalList.Interval<*>>): Int {
    // Expects intervals sorted by ascending startIndex, and returns the last interval that starts
    // at or before index. For starts [0, 5, 9], index 7 returns 1, index 9 returns 2 and index 3
    // returns 0; an empty vector returns 0.
    var left = 0
    var right = intervals.size - 1
    while (left < right) {
        // Written this way so that left + right cannot overflow.
        val middle = left + (right - left) / 2
        val middleStart = intervals[middle].startIndex
        if (middleStart == index) return middle
        if (middleStart > index) {
            right = middle - 1
        } else {
            left = middle + 1
            // left is at most right here, so the next interval exists; an index before its start
            // means middle is the answer.
            if (index < intervals[left].startIndex) return middle
        }
    }
    return left
}

/**
 * Both inputs and out need four elements. out may be the same array as a or b, since each slot is
 * read before it is written.
 */
fun xorLongs(a: LongArray, b: LongArray, out: LongArray) {
    out[0] = a[0] xor b[0]
    out[1] = a[1] xor b[1]
    out[2] = a[2] xor b[2]
    out[3] = a[3] xor b[3]
}

/** Suspends until no pointer of the current event is pressed any more. */
suspend fun AwaitPointerEventScope.awaitAllPointersUp() {
    // Returns at once when the current event has no pressed pointer. Events are read in the Final
    // pass, after other handlers have seen them.
    if (currentEvent.changes.any { it.pressed }) {
        do {
            val event = awaitPointerEvent(PointerEventPass.Final)
        } while (event.changes.any { it.pressed })
    }
}

/** Repeats [block] for each gesture, waiting for all pointers to lift in between. */
suspend fun PointerInputScope.awaitEachGesture(block: suspend AwaitPointerEventScope.() -> Unit) {
    // The caller's context is captured before entering the pointer scope, so isActive reflects the
    // outer coroutine.
    val currentContext = coroutineContext
    awaitPointerEventScope {
        while (currentContext.isActive) {
            try {
                block()
                // Waiting for every pointer to lift keeps the next round of block from starting in
                // the middle of the same gesture.
                awaitAllPointersUp()
            } catch (e: CancellationException) {
                // A gesture cancelled on its own waits for the pointers to lift and the loop goes
                // on; a cancelled caller ends it.
                if (!currentContext.isActive) throw e
                awaitAllPointersUp()
            }
        }
    }
}

fun checkStartEndIndex(startIndex: Int, endIndex: Int, size: Int) {
    // Bounds are checked before order. Start -1 with end 9 and size 5 gives
    // IndexOutOfBoundsException, while start 3 with end 2 gives IllegalArgumentException; an empty
    // range with equal indices passes.
    if (startIndex < 0 || endIndex > size) {
        throw IndexOutOfBoundsException(
            "startIndex: $startIndex, endIndex: $endIndex, size: $size",
        )
    }
    require(startIndex <= endIndex) {
        "startIndex: $startIndex > endIndex: $endIndex"
    }
}

/**
 * Same rules as checkStartEndIndex, with from and to names in the messages.
 */
fun checkFromToIndex(fromIndex: Int, toIndex: Int, size: Int) {
    if (fromIndex < 0 || toIndex > size) {
        throw IndexOutOfBoundsException(
            "fromIndex: $fromIndex, toIndex: $toIndex, size: $size",
        )
    }
    require(fromIndex <= toIndex) {
        "fromIndex: $fromIndex > toIndex: $toIndex"
    }
}

fun checkScrollableConstraints(constraints: Constraints, orientation: Orientation) {
    // Only the axis that scrolls is checked; Int.MAX_VALUE is how Compose constraints encode an
    // unbounded maximum.
    if (orientation == Orientation.Vertical) {
        if (constraints.maxHeight == Int.MAX_VALUE) {
            throw IllegalStateException(
                "Vertically scrollable component was measured with an infinity maximum height constraints, which is disallowed. One of the common reasons is nesting layouts like LazyColumn and Column(Modifier.verticalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyColumn scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.",
            )
        }
    } else if (constraints.maxWidth == Int.MAX_VALUE) {
        throw IllegalStateException(
            "Horizontally scrollable component was measured with an infinity maximum width constraints, which is disallowed. One of the common reasons is nesting layouts like LazyRow and Row(Modifier.horizontalScroll()). If you want to add a header before the list of items please add a header as a separate item() before the main items() inside the LazyRow scope. There are could be other reasons for this to happen: your ComposeView was added into a LinearLayout with some weight, you applied Modifier.wrapContentSize(unbounded = true) or wrote a custom layout. Please try to remove the source of infinite constraints in the hierarchy above the scrolling container.",
        )
    }
}

/** PasswordField in the argument order of its compiled-form callers. */
fun PasswordField(
    imeAction: Int,
    changed: Int,
    onToggleVisibility: () -> Unit,
    onDone: () -> Unit,
    onValueChange: (String) -> Unit,
    composer: Composer,
    value: String,
    placeholder: String,
    visible: Boolean,
    enabled: Boolean,
) {
    // Wraps the composable call in a lambda, with the int IME action mapped by imeActionOf, which
    // matches it against each ImeAction's hash and falls back to Unspecified.
    val body: @Composable () -> Unit = {
        PasswordField(value, onValueChange, visible, onToggleVisibility, enabled, placeholder, imeActionOf(imeAction), onDone)
    }
    // A composable lambda with no parameters runs as a function of a Composer and an Int of
    // changed flags, and the cast relies on that. Passing 0 marks no argument as known to be
    // unchanged.
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** RegisterFields in the argument order of its compiled-form callers. */
fun RegisterFields(
    imeAction: Int,
    changed: Int,
    onRefresh: () -> Unit,
    onDone: () -> Unit,
    onValueChange: (String) -> Unit,
    composer: Composer,
    captchaImage: String,
    value: String,
    loading: Boolean,
    enabled: Boolean,
) {
    // Same pattern as the PasswordField overload: the int IME action is converted, and the
    // composable RegisterFields runs with the given composer.
    val body: @Composable () -> Unit = {
        RegisterFields(captchaImage, loading, value, enabled, imeActionOf(imeAction), onValueChange, onRefresh, onDone)
    }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}

/** The ImeAction whose compiled int value is [value]. */
private fun imeActionOf(value: Int): ImeAction =
    listOf(ImeAction.Default, ImeAction.None, ImeAction.Go, ImeAction.Search, ImeAction.Send, ImeAction.Previous, ImeAction.Next, ImeAction.Done)
        .firstOrNull { it.hashCode() == value } ?: ImeAction.Unspecified
