// Library-name replacement: L.m0_2 is the Compose runtime's CompositionLocalMap.
package L

import androidx.compose.runtime.CompositionLocalMap

typealias m0_2 = CompositionLocalMap
