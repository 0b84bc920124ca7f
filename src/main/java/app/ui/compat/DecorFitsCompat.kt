package app.ui.compat

import android.view.Window
import androidx.annotation.RequiresApi

/** Window inset handling for the API levels where setDecorFitsSystemWindows exists. */
object DecorFitsCompat {
    @RequiresApi(35)
    fun applyApi35(window: Window, dark: Boolean) = applyApi30(window, dark)

    @RequiresApi(30)
    fun applyApi30(window: Window, dark: Boolean) {
        @Suppress("DEPRECATION")
        window.setDecorFitsSystemWindows(dark)
    }
}
