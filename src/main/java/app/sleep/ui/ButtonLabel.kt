/*
 * Fixed button captions chosen by index. render emits one Text in a Row scope, SemiBold for index
 * 1, 2, and 4 or above, and the companion holds one shared instance for each index from 0 to 4.
 */
package app.sleep.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class ButtonLabel(
    private val index : Int
) {
    @Composable
    fun RowScope.render() = when(index) {
        0 -> Text("稍后")
        1 -> Text("前往专题", fontWeight = FontWeight.SemiBold)
        2 -> Text("知道了", fontWeight = FontWeight.SemiBold)
        // Same text and style as index 0, but kept as a separate instance.
        3 -> Text("稍后")
        else -> Text("重新登录", fontWeight = FontWeight.SemiBold)
    }

    companion object {
        val LATER_TEXT = ButtonLabel(0)
        val TOPIC_BUTTON = ButtonLabel(1)
        val GOT_IT_BUTTON = ButtonLabel(2)
        val LATER_TEXT_ALT = ButtonLabel(3)
        val RELOGIN_BUTTON = ButtonLabel(4)
    }
}
