// Library-name replacement: selection.SelectionRule is Compose foundation's SelectionAdjustment. SelectionRule(0)
// is one of the companion's adjustments as R8 merged them (0 is the class id, which doesn't show which one); it
// is taken as None.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package selection

import androidx.compose.foundation.text.selection.SelectionAdjustment

internal typealias SelectionRule = SelectionAdjustment

internal fun SelectionRule(classId: Int): SelectionRule = SelectionAdjustment.None
