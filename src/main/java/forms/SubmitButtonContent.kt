/*
 * Draws the change-password button's content with the Composer passed to invoke. The label is
 * always drawn, busy only adds the spinner in front of it, and kind is not read.
 */
package forms

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The submit button's content (kind 1: change password): a small spinner while [busy], then the
 * label.
 */
class SubmitButtonContent(val kind: Int, val busy: Boolean) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val body: @Composable () -> Unit = {
            if (busy) {
                // The spinner takes the button's current content colour, so it matches the label.
                CircularProgressIndicator(Modifier.size(16.dp), color = LocalContentColor.current, strokeWidth = 2.dp)
                Spacer(Modifier.width(12.dp))
            }
            Text("确认修改")
        }
        // Scope and changed are ignored, and 0 is passed as the changed flags.
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
