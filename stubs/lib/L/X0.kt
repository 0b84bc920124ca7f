// Library-name replacement: L.X0 is the Compose runtime's State.
package L

import androidx.compose.runtime.State

typealias X0 = State<Any?>
