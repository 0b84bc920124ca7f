// Library-name replacement: app.offline.ui.Callback is Kotlin's Function1 (here a message handler).
package app.offline.ui

typealias Callback = (String) -> Unit
