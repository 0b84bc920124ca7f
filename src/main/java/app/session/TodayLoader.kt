package app.session

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.runtime.MutableState
import interaction.InteractionStateCollector
import kotlinx.coroutines.CoroutineScope

class TodayLoader(private val interactionSource: InteractionSource, private val state: MutableState<Any?>) {
    suspend fun load(scope: CoroutineScope) {
        val interactions = ArrayList<Any?>()
        // Suspends for as long as the interactions flow keeps emitting; mode 0 goes to the collector.
        interactionSource.interactions.collect(InteractionStateCollector(interactions, state, 0))
    }
}
