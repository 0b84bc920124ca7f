// Library-name replacement: L.g0_2 is the Compose runtime's MutableLongState.
package L

import androidx.compose.runtime.MutableLongState

typealias g0_2 = MutableLongState
