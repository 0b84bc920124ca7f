// Library-name replacement: L.y_2 is the Compose runtime's ProvidableCompositionLocal; a is provides.
package L

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue

typealias y_2 = ProvidableCompositionLocal<Any?>

fun y_2.a(value: Any?): ProvidedValue<Any?> = provides(value)
