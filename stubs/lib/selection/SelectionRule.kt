// Library-name replacement: selection.SelectionRule(0) is one of Compose foundation's SelectionAdjustment
// companion adjustments as R8 merged them (0 is the class id, which doesn't show which one); it is taken as None.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.foundation.text.selection.SelectionAdjustment

internal fun SelectionRule(classId: Int): SelectionAdjustment = SelectionAdjustment.None
