// Library-name replacement: L.i0_2 is the Compose runtime's MutableState.
package L

import androidx.compose.runtime.MutableState

typealias i0_2 = MutableState<Any?>
