// Library-name replacement: state.States.mutableStateOf is Compose's mutableStateOf(value, policy).
package state

import androidx.compose.runtime.SnapshotMutationPolicy

object States {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<*>) =
        androidx.compose.runtime.mutableStateOf(value, policy as SnapshotMutationPolicy<T>)
}
