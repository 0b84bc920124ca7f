// Library-name replacement: t.e0_2 is the type of the row measure policy (t.d0_2.b), a MeasurePolicy.
package t

import androidx.compose.ui.layout.MeasurePolicy

typealias e0_2 = MeasurePolicy
