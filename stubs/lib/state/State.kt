// Library-name replacement: state.State is Compose's State<Boolean>.
package state

typealias State = androidx.compose.runtime.State<Boolean>
