// Library-name replacement: V.u_2 holds the Compose runtime's Snapshot steps that
// Snapshot.withoutReadObservation inlines (c = currentThreadSnapshot, d = makeCurrentNonObservable,
// f = restoreNonObservable); f() on a snapshot is its readObserver.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package V

import androidx.compose.runtime.snapshots.Snapshot

object u_2 {
    @JvmStatic fun c(): Snapshot? = Snapshot.currentThreadSnapshot

    @JvmStatic fun d(snapshot: Snapshot?): Snapshot? = Snapshot.makeCurrentNonObservable(snapshot)

    @JvmStatic fun f(snapshot: Snapshot?, previous: Snapshot?, readObserver: ((Any) -> Unit)?) =
        Snapshot.restoreNonObservable(snapshot, previous, readObserver)
}

fun Snapshot.f(): ((Any) -> Unit)? = readObserver
