// Library-name replacement: p0.k_2 is Compose UI's PointerEventTimeoutCancellationException.
package p0

typealias k_2 = androidx.compose.ui.input.pointer.PointerEventTimeoutCancellationException
