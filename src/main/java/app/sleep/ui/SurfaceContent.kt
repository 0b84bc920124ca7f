/*
 * Renders one of two message layouts inside the caller's Column, chosen by kind. Kind 0 is a
 * dialog-like block: a round icon badge, a fixed title, the message or a built-in default when it
 * is blank, and a full-width confirm button. Any other kind is a single row with an info icon, the
 * message and a text retry button. Both buttons call the same onClick, so what happens on confirm
 * or retry is decided entirely by the caller.
 */
package app.sleep.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.DevicesOther
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.util.ColorPalette

class SurfaceContent(
    private val message: String,
    private val onClick: (() -> Unit),
    private val kind: Int
) {
    @Composable
    fun ColumnScope.render() {
        when (kind) {
            0 -> {
                // Clipping comes before the background, so the fill is round; the 22 dp icon is
                // centred in the 44 dp circle.
                Box(
                    modifier = Modifier.size(44.dp).clip(CircleShape).background(ColorPalette.iconBackground),
                    contentAlignment = Alignment.Center
                ) {
                    // The icon is decorative; a null description keeps it out of accessibility
                    // announcements.
                    Icon(
                        imageVector = Icons.Rounded.DevicesOther,
                        contentDescription = null,
                        modifier = Modifier.size(22.dp),
                        tint = ColorPalette.primary
                    )
                }
                Text(
                    text = "登录状态已失效",
                    color = ColorPalette.title,
                    style = MaterialTheme.typography.titleLarge
                )
                // ifBlank also catches messages made only of whitespace and shows the default text
                // instead.
                Text(
                    text = message.ifBlank { "您的账号已在其他设备登录，当前设备已自动下线。" },
                    color = ColorPalette.body,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This adds a small extra gap above the button on top of any spacing the parent
                // Column applies.
                Spacer(modifier = Modifier.height(2.dp))
                // The button is full width and 48 dp tall, with palette colours set here instead
                // of theme defaults.
                Button(
                    onClick = onClick,
                    modifier = Modifier.fillMaxWidth().height(48.dp),
                    shape = RoundedCornerShape(14.dp),
                    colors = ButtonDefaults.buttonColors(
                        containerColor = ColorPalette.buttonContainer,
                        contentColor = ColorPalette.buttonContent
                    )
                ) {
                    Text(text = "知道了")
                }
            }
            else -> Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Icon(
                    imageVector = Icons.Rounded.Info,
                    contentDescription = null,
                    modifier = Modifier.size(18.dp),
                    tint = ColorPalette.primary
                )
                // weight(1f) gives the message the width left over after the icon and button, so
                // long text wraps instead of pushing the retry button off the row; an empty
                // message is shown as is.
                Text(
                    text = message,
                    modifier = Modifier.weight(1f),
                    color = ColorPalette.title,
                    style = MaterialTheme.typography.bodyMedium
                )
                // This calls the same onClick as kind 0's confirm button.
                TextButton(onClick = onClick) {
                    Text(text = "重试")
                }
            }
        }
    }
}
