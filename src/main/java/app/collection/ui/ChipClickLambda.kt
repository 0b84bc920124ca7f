/*
 * A click handler that writes the chip label into shared state and returns Unit. busy is fixed
 * when the handler is created, so a handler made while busy never writes, even after the
 * submission ends.
 */
package app.collection.ui

import androidx.compose.runtime.MutableState

/**
 * A category chip's click: selects [label] in [state] unless [busy] (a submission is running).
 * Both kinds do the same.
 */
class ChipClickLambda(
    private val busy: Boolean,
    private val label: String,
    private val state: MutableState<Any?>,
    private val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (!busy) state.value = label
        return Unit
    }
}
