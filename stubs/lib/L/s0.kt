// Library-name replacement: L.s0 is the Compose runtime's ScopeUpdateScope (what endRestartGroup()
// returns); setting d is updateScope(block).
package L

import androidx.compose.runtime.Composer
import androidx.compose.runtime.ScopeUpdateScope

typealias s0 = ScopeUpdateScope

/** `updateScope(block)`; the scope keeps no readable block. */
var s0.d: Function2<*, *, *>
    get() = throw UnsupportedOperationException()
    set(block) {
        @Suppress("UNCHECKED_CAST")
        updateScope(block as (Composer, Int) -> Unit)
    }
