// Library-name replacement: material3 buttons in their compiled form (a = Button, d = IconButton,
// g = SnackbarHost, h = TextButton); each runs the real composable with the given composer, using the
// library default where the default mask says so.
package I

import androidx.compose.foundation.BorderStroke
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonColors
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonColors
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape

object M_2 {
    @JvmStatic
    fun a(
        onClick: () -> Any?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        val body: @Composable () -> Unit = {
            Button(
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
    fun d(
        onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, colors: IconButtonColors?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            IconButton(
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
    fun g(hostState: SnackbarHostState, modifier: Modifier, snackbar: Any, composer: Composer, changed: Int) {
        @Suppress("UNCHECKED_CAST")
        val body: @Composable () -> Unit = {
            SnackbarHost(hostState, modifier) { data ->
                if (snackbar is ComposableLambda) snackbar.invoke(data, currentComposer, 0)
                else (snackbar as @Composable (SnackbarData) -> Unit)(data)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer, 0)
    }

    /** TextButton */
    @JvmStatic
    fun h(
        onClick: (() -> Any?)?, modifier: Modifier?, enabled: Boolean, shape: Shape?, colors: ButtonColors?,
        elevation: ButtonElevation?, border: BorderStroke?, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: Any, composer: Composer, changed: Int, defaults: Int,
    ) {
        fun given(i: Int) = defaults and (1 shl i) == 0
        val body: @Composable () -> Unit = {
            TextButton(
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
}
