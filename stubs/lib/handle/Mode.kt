// Library-name replacement: handle.Mode is Compose foundation's internal HandleState.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package handle

internal typealias Mode = androidx.compose.foundation.text.HandleState
