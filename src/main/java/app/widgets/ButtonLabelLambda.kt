/*
 * Supplies a button's text as a function of scope, Composer and changed, drawing one Text whose
 * weight depends on kind.
 */
package app.widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.text.font.FontWeight

/**
 * Button content that shows [label]; kind 3 sets it semi-bold, kind 4 medium.
 */
class ButtonLabelLambda(val label: String, val kind: Int) : (Any?, Any?, Any?) -> Any {
    /**
     * scope and changed are ignored, and the Text runs against the given Composer with mask 0. Any
     * kind other than 3, not only 4, gets medium weight.
     */
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val body: @Composable () -> Unit = {
            Text(label, fontWeight = if (kind == 3) FontWeight.SemiBold else FontWeight.Medium)
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
