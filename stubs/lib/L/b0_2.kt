// Library-name replacement: L.b0_2 is the Compose runtime's MutableState.
package L

import androidx.compose.runtime.MutableState

typealias b0_2 = MutableState<Any?>
