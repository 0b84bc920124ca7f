// Library-name replacement: emoji.ImmutableBool(value) is Compose text's ImmutableBool, a class private to its
// file, made by reflection.
package emoji

import androidx.compose.runtime.State

@Suppress("UNCHECKED_CAST")
fun ImmutableBool(value: Boolean): State<Boolean> =
    Class.forName("androidx.compose.ui.text.platform.ImmutableBool").getDeclaredConstructor(Boolean::class.javaPrimitiveType)
        .apply { isAccessible = true }.newInstance(value) as State<Boolean>
