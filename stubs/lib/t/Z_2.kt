// Library-name replacement: t.Z_2 is Compose foundation's PaddingValues.
package t

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.unit.dp

typealias Z_2 = PaddingValues

/** `PaddingValues(start, top, end, bottom)` in dp */
fun Z_2(start: Float, top: Float, end: Float, bottom: Float): PaddingValues =
    PaddingValues(start.dp, top.dp, end.dp, bottom.dp)
