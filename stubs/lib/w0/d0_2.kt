// Library-name replacement: w0.d0_2 is Compose UI's ClipboardManager.
package w0

typealias d0_2 = androidx.compose.ui.platform.ClipboardManager
