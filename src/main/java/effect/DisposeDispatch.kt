/*
 * Restores a window's screen brightness when the effect leaves composition; any other kind does
 * nothing.
 */
package effect

import android.view.Window
import androidx.compose.runtime.DisposableEffectResult

/** Undoes a disposable effect: kind 6 gives [target] (a window) back its [previous] screen brightness. */
class DisposeDispatch(val target: Any?, val kind: Int, val previous: Any?) : DisposableEffectResult {
    override fun dispose() {
        if (kind == 6) {
            val window = target as Window? ?: return
            val attributes = window.attributes
            // With no stored value it falls back to -1, which lets the window follow the user's
            // brightness setting.
            attributes.screenBrightness = previous as Float? ?: -1f
            window.attributes = attributes
        }
    }
}
