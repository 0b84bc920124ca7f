/*
 * Builds the prompt's card as a composable and runs it with the Composer that the dialog host
 * passes in. The card is a rounded column, at most 380dp wide and coloured from SleepColors,
 * holding the message and a full-width confirm button.
 */
package prompt

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import theme.SleepColors

/**
 * Content of the prompt dialog that can't be dismissed (kind 2): the message and one confirm
 * button, the only way out.
 */
class PromptContent(val message: String?, val kind: Int, val onConfirm: () -> Any?) : (Any?, Any?) -> Any? {
    /**
     * changed is not read; the body is always composed with 0 flags.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        // Background and border share one 24dp rounded shape, so the outline follows the corners.
        // The padding before widthIn leaves a 24dp side margin outside the card, and the padding
        // after the border insets the content.
        val body: @Composable () -> Unit = {
            val shape = RoundedCornerShape(24.dp)
            Column(
                modifier = Modifier
                    .padding(horizontal = 24.dp)
                    .widthIn(max = 380.dp)
                    .fillMaxWidth()
                    .background(Color(SleepColors.cardBackground.toULong()), shape)
                    .border(1.dp, Color(SleepColors.highlightOutline.toULong()), shape)
                    .padding(24.dp),
                verticalArrangement = Arrangement.spacedBy(14.dp),
            ) {
                // A null message renders as empty text.
                Text(message ?: "", color = Color(SleepColors.textPrimary.toULong()), style = MaterialTheme.typography.bodyMedium)
                // This button is the card's only control; its tap calls onConfirm, and this code
                // does not close the dialog itself.
                Button(
                    onClick = { onConfirm() },
                    modifier = Modifier.fillMaxWidth(),
                    colors = ButtonDefaults.buttonColors(containerColor = Color(SleepColors.accent.toULong())),
                ) { Text("确定") }
            }
        }
        // The composable lambda is called in its (Composer, Int) form, so it composes inside the
        // caller's composition.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
