/*
 * Supplies button row content: kind 0 draws text in the theme's titleMedium style, and any other
 * kind draws semibold text. The companion holds one shared instance of each.
 */
package app.auth

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

internal class ButtonLambda(
    private val kind: Int,
) {
    val content: @Composable RowScope.() -> Unit = {
        when (kind) {
            0 -> Text("返回账号登录", style = MaterialTheme.typography.titleMedium)
            else -> Text("关闭", fontWeight = FontWeight.SemiBold)
        }
    }

    companion object {
        val outlinedButtonContent = ButtonLambda(0)
        val buttonContent = ButtonLambda(1)
    }
}
