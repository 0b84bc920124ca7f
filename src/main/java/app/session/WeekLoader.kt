package app.session

import L.b0_2
import kotlinx.coroutines.CoroutineScope

class WeekLoader(private val session: SessionHolder, private val store: b0_2) {
    suspend fun load(scope: CoroutineScope) {
        val w = ArrayList<Any?>()
        // Same collector type as TodayLoader, differing only in the mode argument 1.
        session.stateFlow.collect(TodayCollector(w, store, 1))
    }
}
