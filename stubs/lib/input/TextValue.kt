// Library-name replacement: input.TextValue is Compose's TextFieldValue.
package input

typealias TextValue = androidx.compose.ui.text.input.TextFieldValue
