// Library-name replacement: t0.G is Compose UI's MeasurePolicy.
package t0

import androidx.compose.ui.layout.MeasurePolicy

typealias G = MeasurePolicy
