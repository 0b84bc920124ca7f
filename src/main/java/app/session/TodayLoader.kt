package app.session

import L.b0_2
import kotlinx.coroutines.CoroutineScope

class TodayLoader(private val session: SessionHolder, private val store: b0_2) {
    suspend fun load(scope: CoroutineScope) {
        val w = ArrayList<Any?>()
        // Suspends for as long as the state flow keeps emitting; mode 0 goes to the collector.
        session.stateFlow.collect(TodayCollector(w, store, 0))
    }
}
