// Library-name replacement: Compose material3 in its compiled form. Each composable here runs the
// real one with the given composer, using the library default where the default mask says so:
// Icon, Button, IconButton, SnackbarHost, TextButton, CircularProgressIndicator (indeterminate,
// stroke width in dp first), BottomSheetDefaults.DragHandle, ButtonDefaults.buttonColors and Text.
// showSnackbar is SnackbarHostState.showSnackbar(message) in its compiled form: it suspends on the
// given continuation or returns the result.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package compiled

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProgressIndicatorDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Every changed and changed1 argument is ignored, and each library composable is called with 0 in
 * its place. Where a parameter accepts null here but not in the library, a null falls back to the
 * library default even when its defaults bit is clear.
 */
object Material3 {
    /** Icon(imageVector, contentDescription, modifier, tint) */
    @JvmStatic
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long, composer: Composer,
        changed: Int, defaults: Int,
    ) {
        // Only bits 4 (modifier) and 8 (tint) of defaults are read; imageVector and
        // contentDescription are always used as given.
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Icon(
                imageVector,
                contentDescription,
                if (defaults and 4 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 8 == 0) Color(tint.toULong()) else LocalContentColor.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same with the tint given as a Color. */
    @JvmStatic
    fun Icon(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Color, composer: Composer,
        changed: Int, defaults: Int,
    ) = Icon(imageVector, contentDescription, modifier, tint.value.toLong(), composer, changed, defaults)

    /** Button */
    @JvmStatic
    fun Button(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        // Bits 0, 6 and 8 of defaults are ignored: onClick, border and interactionSource are
        // always passed as given, and onClick's result is dropped. For example, defaults = 0b10010
        // makes modifier and colors the library's, while enabled, shape, elevation and
        // contentPadding stay as given.
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Button(
                onClick = { onClick() },
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3) && shape != null) shape else ButtonDefaults.shape,
                colors = if (given(4) && colors != null) colors else ButtonDefaults.buttonColors(),
                elevation = if (given(5)) elevation else ButtonDefaults.buttonElevation(),
                border = border,
                contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.ContentPadding,
                interactionSource = interactionSource,
            ) {
                // a composable lambda also implements Function2, which a Kotlin arity-3 cast refuses
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** IconButton */
    @JvmStatic
    fun IconButton(
        onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A null onClick gives a click that does nothing, where the library needs a handler;
        // interactionSource is always passed as given, whatever its defaults bit says.
        fun given(i: Int) = defaults and (1 shl i) == 0
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.IconButton(
                onClick = { onClick?.invoke() },
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                colors = if (given(3) && colors != null) colors else IconButtonDefaults.iconButtonColors(),
                interactionSource = interactionSource,
                content = content as @Composable () -> Unit,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** SnackbarHost(hostState, modifier, snackbar) */
    @JvmStatic
    fun SnackbarHost(hostState: SnackbarHostState, modifier: Modifier, snackbar: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            androidx.compose.material3.SnackbarHost(hostState, modifier) { data ->
                if (snackbar is ComposableLambda) snackbar.invoke(data, currentComposer, 0)
                else (snackbar as @Composable (SnackbarData) -> Unit)(data)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TextButton */
    @JvmStatic
    fun TextButton(
        onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        // A null onClick does nothing; bits 5, 6 and 8 are ignored, so elevation, border and
        // interactionSource are always passed as given.
        fun given(i: Int) = defaults and (1 shl i) == 0
        val body: @Composable () -> Unit = {
            androidx.compose.material3.TextButton(
                onClick = { onClick?.invoke() },
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                enabled = if (given(2)) enabled else true,
                shape = if (given(3) && shape != null) shape else ButtonDefaults.textShape,
                colors = if (given(4) && colors != null) colors else ButtonDefaults.textButtonColors(),
                elevation = elevation,
                border = border,
                contentPadding = if (given(7) && contentPadding != null) contentPadding else ButtonDefaults.TextButtonContentPadding,
                interactionSource = interactionSource,
            ) {
                // a composable lambda also implements Function2, which a Kotlin arity-3 cast refuses
                @Suppress("UNCHECKED_CAST")
                if (content is ComposableLambda) content.invoke(this, currentComposer, 0)
                else (content as (RowScope, Composer, Int) -> Unit)(this, currentComposer, 0)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** CircularProgressIndicator(modifier, color, strokeWidth, trackColor) */
    @JvmStatic
    fun CircularProgressIndicator(
        strokeWidth: Number, defaults: Int, changed: Int, color: Long, trackColor: Long, composer: Composer, modifier: Modifier,
    ) {
        // defaults is ignored: modifier, color, strokeWidth and trackColor are always used as
        // given, and the stroke cap is always the indeterminate default.
        val body: @Composable () -> Unit = {
            androidx.compose.material3.CircularProgressIndicator(
                modifier,
                Color(color.toULong()),
                strokeWidth.toFloat().dp,
                Color(trackColor.toULong()),
                ProgressIndicatorDefaults.CircularIndeterminateStrokeCap,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** BottomSheetDefaults.DragHandle(modifier, width, height, shape, color) */
    @JvmStatic
    @OptIn(ExperimentalMaterial3Api::class)
    fun DragHandle(
        modifier: Modifier?, width: Float, height: Float, shape: Shape?, color: Long, composer: Composer, changed: Int,
        defaults: Int,
    ) {
        val body: @Composable () -> Unit = {
            BottomSheetDefaults.DragHandle(
                if (defaults and 1 == 0 && modifier != null) modifier else Modifier,
                if (defaults and 2 == 0) width.dp else 32.dp,
                if (defaults and 4 == 0) height.dp else 4.dp,
                if (defaults and 8 == 0 && shape != null) shape else MaterialTheme.shapes.extraLarge,
                if (defaults and 16 == 0) Color(color.toULong()) else MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** ButtonDefaults.buttonColors(containerColor, contentColor, disabledContainerColor, disabledContentColor) */
    @JvmStatic
    fun buttonColors(
        containerColor: Color, contentColor: Color, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, changed: Int,
    ): ButtonColors {
        val body: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(
                containerColor, contentColor, Color(disabledContainerColor.toULong()), Color(disabledContentColor.toULong()),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ButtonColors)(composer, 0)
    }

    /** The same on raw colour values; bits 4 and 8 of defaults leave the disabled colours at the library's. */
    @JvmStatic
    fun buttonColors(
        containerColor: Long, contentColor: Long, disabledContainerColor: Long, disabledContentColor: Long,
        composer: Composer, defaults: Int,
    ): ButtonColors {
        fun color(value: Long, bit: Int) = if (defaults and bit != 0) Color.Unspecified else Color(value.toULong())
        val body: @Composable () -> ButtonColors = {
            ButtonDefaults.buttonColors(
                color(containerColor, 1), color(contentColor, 2), color(disabledContainerColor, 4), color(disabledContentColor, 8),
            )
        }
        @Suppress("UNCHECKED_CAST")
        return (body as (Composer, Int) -> ButtonColors)(composer, 0)
    }

    /** Text(text, ...) */
    @JvmStatic
    @JvmName("Text")
    fun Text(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) {
        // Bits 0, 4, 5, 6, 8, 9 and 15 are ignored: text, fontStyle, fontWeight, fontFamily,
        // textDecoration, textAlign and onTextLayout are always passed as given. For example,
        // defaults = 6 (bits 1 and 2) leaves modifier as Modifier and color as Color.Unspecified.
        fun given(i: Int) = defaults and (1 shl i) == 0
        val body: @Composable () -> Unit = {
            androidx.compose.material3.Text(
                text = text,
                modifier = if (given(1) && modifier != null) modifier else Modifier,
                color = if (given(2)) Color(color.toULong()) else Color.Unspecified,
                fontSize = if (given(3)) TextUnit(fontSize) else TextUnit.Unspecified,
                fontStyle = fontStyle,
                fontWeight = fontWeight,
                fontFamily = fontFamily,
                letterSpacing = if (given(7)) TextUnit(letterSpacing) else TextUnit.Unspecified,
                textDecoration = textDecoration,
                textAlign = textAlign,
                lineHeight = if (given(10)) TextUnit(lineHeight) else TextUnit.Unspecified,
                overflow = if (given(11)) TextOverflow(overflow) else TextOverflow.Clip,
                softWrap = if (given(12)) softWrap else true,
                maxLines = if (given(13)) maxLines else Int.MAX_VALUE,
                minLines = if (given(14)) minLines else 1,
                onTextLayout = onTextLayout,
                style = if (given(16) && style != null) style else LocalTextStyle.current,
            )
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** The same with the colour given as a Color. */
    @JvmStatic
    fun Text(
        text: String, modifier: Modifier?, color: Color, fontSize: Long, fontStyle: FontStyle?,
        fontWeight: FontWeight?, fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?,
        textAlign: TextAlign?, lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?, composer: Composer, changed: Int,
        changed1: Int, defaults: Int,
    ) = Text(
        text, modifier, color.value.toLong(), fontSize, fontStyle, fontWeight, fontFamily, letterSpacing,
        textDecoration, textAlign, lineHeight, overflow, softWrap, maxLines, minLines, onTextLayout, style,
        composer, changed, changed1, defaults,
    )

    /** SnackbarHostState.showSnackbar(message) in its compiled form. */
    @JvmStatic
    fun showSnackbar(hostState: SnackbarHostState, message: String, continuation: Continuation<Any?>): Any? =
        suspend { hostState.showSnackbar(message) }.startCoroutineUninterceptedOrReturn(continuation)
}
