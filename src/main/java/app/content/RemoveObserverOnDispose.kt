/*
 * Detaches an observer from its owner's lifecycle whenever the surrounding DisposableEffect leaves
 * composition or restarts on new keys.
 */
package app.content

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner

/** A DisposableEffect's result that removes the observer from the owner's lifecycle. */
class RemoveObserverOnDispose(val owner: LifecycleOwner, val kind: Int, val observer: LifecycleObserver) : DisposableEffectResult {
    override fun dispose() {
        owner.lifecycle.removeObserver(observer)
    }
}
