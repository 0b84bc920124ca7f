package support

import androidx.compose.runtime.MutableState

/**
 * Writes the value it is called with into [state] (kinds 4 and 5: the playlist to rename or to
 * delete).
 */
class StateSetter(val state: MutableState<Any?>, val kind: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}
