/*
 * Passes every interaction from the source to an InteractionStateCollector built with a fresh
 * list, the shared state and mode 1.
 */
package app.session

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import interaction.InteractionStateCollector
import kotlinx.coroutines.CoroutineScope

class WeekLoader(private val interactionSource: InteractionSource, private val state: MutableState<Any?>) {
    suspend fun load(scope: CoroutineScope) {
        // A new list is made on each call, so every load starts from an empty list.
        val interactions = ArrayList<Any?>()
        interactionSource.interactions.collect(InteractionStateCollector(interactions, state, 1))
    }
}
