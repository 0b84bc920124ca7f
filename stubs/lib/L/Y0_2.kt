// Library-name replacement: L.Y0_2 is the Compose runtime's ProvidableCompositionLocal.
package L

import androidx.compose.runtime.ProvidableCompositionLocal

typealias Y0_2 = ProvidableCompositionLocal<*>
