package app.ui.compat

import android.view.Window
import androidx.annotation.RequiresApi

/** Window inset handling for the API levels where setDecorFitsSystemWindows exists. */
object DecorFitsCompat {
    @RequiresApi(35)
    fun applyApi35(window: Window, decorFits: Boolean) = applyApi30(window, decorFits)

    @RequiresApi(30)
    fun applyApi30(window: Window, decorFits: Boolean) {
        @Suppress("DEPRECATION")
        window.setDecorFitsSystemWindows(decorFits)
    }
}
