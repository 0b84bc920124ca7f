// Library-name replacement: range.TextRanges.isCollapsed(range) is Compose's TextRange.collapsed.
package range

import androidx.compose.ui.text.TextRange

object TextRanges {
    @JvmStatic fun isCollapsed(range: TextRange): Boolean = range.collapsed
}
