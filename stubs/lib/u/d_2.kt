// Library-name replacement: u.d_2 is Compose foundation's LazyItemScope.
package u

typealias d_2 = androidx.compose.foundation.lazy.LazyItemScope
