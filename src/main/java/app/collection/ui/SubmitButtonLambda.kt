/*
 * Draws the content of a submit button in one of two layouts, picked by kind, for a composable
 * slot that receives a scope, a Composer and change flags. Kind 0 shows an 18dp spinner, an 8dp
 * spacer and a fixed label while isSubmitting is true, and a different fixed label otherwise. Any
 * other kind shows only a 16dp spinner while submitting, or a fixed label otherwise. isSubmitting
 * is read once per instance, so a change in state only shows up when the caller builds a new
 * lambda.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(InternalComposeApi::class)

package app.collection.ui

import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import compiled.Foundation
import compiled.Material3
import androidx.compose.material3.LocalTypography
import androidx.compose.material3.Typography
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Both fields are immutable. Switching between the busy and idle looks therefore needs a new
 * instance with a different isSubmitting.
 */
class SubmitButtonLambda(
    @JvmField val kind: Int,
    @JvmField val isSubmitting: Boolean,
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(scope: Any?, composerArg: Any?, changedArg: Any?): Any {
        when (kind) {
            0 -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                // When the masked flags equal 16 and the composer may skip, the body is skipped
                // and the last emitted content is kept.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (isSubmitting) {
                    // The busy and idle branches open groups with distinct keys, so each switch
                    // replaces the branch's content instead of diffing it against the other.
                    composer.startReplaceGroup(943115087)
                    val modifier = Modifier.size(18.dp)
                    Material3.CircularProgressIndicator(2, 0, 438, theme.AppColors.accent, 0L, composer, modifier)
                    // The 8dp spacer separates spinner and label. The kind-1 layout has no spacer
                    // because it shows no label while busy.
                    Foundation.Spacer(composer, Modifier.width(8.dp))
                    val labelStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    Material3.Text(
                        "正在发送...", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0,
                        false, 0, 0, null, labelStyle, composer, 196614, 0, 65502
                    )
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(943632942)
                    // titleMedium is read from the current LocalTypography on every recomposition.
                    val labelStyle = (composer.consume(LocalTypography) as Typography).titleMedium
                    Material3.Text(
                        "私密提交给管理员", null, 0L, 0L, null, FontWeight.SemiBold, null,
                        0L, null, null, 0L, 0, false, 0, 0, null, labelStyle, composer, 196614, 0, 65502
                    )
                    composer.endReplaceGroup()
                }
            }

            else -> {
                val composer = composerArg as Composer
                val changed = (changedArg as Number).toInt()
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else if (isSubmitting) {
                    composer.startReplaceGroup(-620210281)
                    // This spinner is 16dp against 18dp in kind 0, which fits a button without a
                    // label beside it.
                    val modifier = Modifier.size(16.dp)
                    Material3.CircularProgressIndicator(2, 0, 438, theme.AppColors.accent, 0L, composer, modifier)
                    composer.endReplaceGroup()
                } else {
                    composer.startReplaceGroup(-619940984)
                    // No explicit text style is passed here, unlike the other labels, which use
                    // the titleMedium style of LocalTypography.
                    Material3.Text(
                        "确认修改", null, 0L, 0L, null, FontWeight.SemiBold, null, 0L, null, null, 0L, 0, false,
                        0, 0, null, null, composer, 196614, 0, 131038
                    )
                    composer.endReplaceGroup()
                }
            }
        }
        return Unit
    }
}
