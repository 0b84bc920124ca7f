package states

import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import theme.SleepColors

/**
 * Body of the empty/error card (kind 1), run as the card's compiled (scope, Composer, changed)
 * content: the title, tinted as an error when [showAction] marks a failed load, the message, and a
 * button with [actionText] when an action is given.
 */
class EmptyStateContent(
    val showAction: Boolean,
    val title: String?,
    val message: String?,
    val onAction: (() -> Any?)?,
    val actionText: String?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            Text(
                title ?: "",
                color = Color((if (showAction) SleepColors.error else SleepColors.textPrimary).toULong()),
                style = MaterialTheme.typography.titleMedium,
            )
            Text(message ?: "", color = Color(SleepColors.textSecondary.toULong()), style = MaterialTheme.typography.bodyMedium)
            if (onAction != null && actionText != null) {
                Button(
                    onClick = { onAction.invoke() },
                    colors = ButtonDefaults.buttonColors(containerColor = Color(SleepColors.accent.toULong())),
                ) { Text(actionText) }
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
