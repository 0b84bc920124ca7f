/*
 * Splits one string between two states: after each call exactly one of them holds it and the other
 * is null, mode 0 filling the text and any other mode the reason.
 */
package app.sleep.ui

import androidx.compose.runtime.MutableState

/** 模式 0 写入文本并清除原因；其他模式清除文本并写入原因。 */
internal class ValueSink(
    private val mode: Int,
    private val textState: MutableState<String?>,
    private val reasonState: MutableState<String?>,
) : (String) -> Unit {
    override fun invoke(s: String) = when (mode) {
        0 -> {
            textState.value = s
            reasonState.value = null
        }
        else -> {
            textState.value = null
            reasonState.value = s
        }
    }
}
