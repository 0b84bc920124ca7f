/*
 * Renders one of four small pieces of screen content, chosen by kind, and each piece reads a
 * different value out of the same untyped State. The pieces are a collections header with the
 * total count, a redeem label that spins while redeeming, a contact-support row that changes once
 * copied, and an account-deletion button that sets the state to true. The caller must pass a state
 * whose value matches the kind. Each branch casts that value, so a mismatch throws only when that
 * branch composes.
 */
package app.content

import app.profile.ProfileUiState
import app.sleep.ui.AppTextStyles
import app.ui.icons.ArrowIcon
import app.ui.icons.ContactIcon
import app.ui.icons.CopiedIcon
import app.ui.theme.ColorPalette

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

// kind picks one of the item or button contents; uiState holds the state that content reads.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SupportPanel(kind: Int, uiState: State<*>) = when (kind) {
    0 ->
        Row(
            Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text("助眠合集", color = ColorPalette.TextPrimary, style = MaterialTheme.typography.titleMedium)
            // Reads total from DiscoverUiState, so kind 0 needs a State holding that type; for
            // total = 12 the label reads 共 12 部.
            val total = (uiState.value as DiscoverUiState).total
            Text(
                "共 $total 部",
                color = ColorPalette.TextSecondary,
                style = MaterialTheme.typography.labelMedium.merge(AppTextStyles.count),
            )
        }
    1 -> {
        // Kind 1 needs a ProfileUiState; while isRedeeming is true, the spinner replaces the
        // label.
        val redeeming = (uiState.value as ProfileUiState).isRedeeming
        if (redeeming) {
            CircularProgressIndicator(Modifier.size(18.dp), color = ColorPalette.OnAccent, strokeWidth = 2.dp)
        } else {
            Text("激活", fontWeight = FontWeight.SemiBold)
        }
    }
    2 -> {
        // Kind 2 needs a Boolean state; true switches the icon, tint and label to the copied look.
        val copied = uiState.value as Boolean
        Icon(
            if (copied) CopiedIcon else ContactIcon,
            null,
            Modifier.size(16.dp),
            tint = if (copied) ColorPalette.AccentSecondary else ColorPalette.Accent,
        )
        Spacer(Modifier.width(6.dp))
        Text(if (copied) "已复制客服" else "联系客服", maxLines = 1, style = MaterialTheme.typography.labelMedium)
        Spacer(Modifier.width(4.dp))
        Icon(ArrowIcon, null, Modifier.size(13.dp), tint = ColorPalette.TextMuted)
    }
    else ->
        OutlinedButton(
            onClick = { (uiState as MutableState<Boolean>).value = true },
            modifier = Modifier.fillMaxWidth().height(50.dp),
            shape = RoundedCornerShape(16.dp),
            colors = ButtonDefaults.outlinedButtonColors(
                containerColor = ColorPalette.ButtonContainer,
                contentColor = ColorPalette.ButtonOutline,
            ),
            border = BorderStroke(1.dp, ColorPalette.ButtonOutline.copy(alpha = 0.42f)),
        ) {
            // The button's onClick casts uiState to MutableState<Boolean> and sets it to true, so
            // this branch needs a writable Boolean state; a read-only State throws on the click.
            Text("注销账号")
        }
}
