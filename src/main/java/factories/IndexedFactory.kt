/*
 * Returns either a new false state or Unit, depending on kind.
 */
package factories

import androidx.compose.runtime.mutableStateOf

/**
 * Shared no-argument lambda of the library screen; [kind] selects the body: 24 and 25 give the
 * initial closed state of the create-playlist and clear-history dialogs, 11 is a dismiss request
 * that does nothing.
 */
class IndexedFactory(val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Each call builds a fresh state; any other kind yields Unit.
        24, 25 -> mutableStateOf(false)
        else -> Unit
    }
}
