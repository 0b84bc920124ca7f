// Library-name replacement: L.g0_2 is the Compose runtime's MutableIntState.
package L

import androidx.compose.runtime.MutableIntState

typealias g0_2 = MutableIntState
