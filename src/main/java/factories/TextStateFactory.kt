/*
 * Builds a text-field state seeded from text; kind is not read.
 */
package factories

import androidx.compose.runtime.mutableStateOf

/**
 * Initial state of a dialog's text field (kind 9): it starts with [text], or empty when null.
 */
class TextStateFactory(val kind: Int, val text: String?) : () -> Any? {
    override fun invoke(): Any? = mutableStateOf(text ?: "")
}
