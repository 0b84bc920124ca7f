// Library-name replacement: T0.q_2 is Compose UI's DialogProperties; q_2(defaults) is its
// (dismissOnBackPress, dismissOnClickOutside, usePlatformDefaultWidth) constructor with the given
// values false and the bits of defaults marking those left at the library default.
package T0

import androidx.compose.ui.window.DialogProperties

typealias q_2 = DialogProperties

fun q_2(defaults: Int): DialogProperties {
    val d = DialogProperties()
    return DialogProperties(
        if (defaults and 1 != 0) d.dismissOnBackPress else false,
        if (defaults and 2 != 0) d.dismissOnClickOutside else false,
        if (defaults and 4 != 0) d.usePlatformDefaultWidth else false,
    )
}
