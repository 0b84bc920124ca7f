// Library-name replacement: L.State (written with `.value =`) is the Compose runtime's MutableState.
package L

typealias State<T> = androidx.compose.runtime.MutableState<T>
