/*
 * Writes the local time as an HH:mm string into the shared state every ten seconds, for as long as
 * the scope stays active.
 */
package app.sleep.ui2

import androidx.compose.runtime.MutableState
import java.time.LocalTime
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

class ClockTicker(private val clockState: MutableState<Any?>) {
    suspend fun tick(scope: CoroutineScope) {
        while (scope.isActive) {
            val format = LocalTime.now().format(DateTimeFormatter.ofPattern("HH:mm"))
            clockState.value = format
            // A new minute can show up to ten seconds late.
            delay(10000L)
        }
    }
}
