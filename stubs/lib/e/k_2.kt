// Library-name replacement: e.k_2.Q is Compose foundation's Modifier.clickable(enabled, onClickLabel,
// role, onClick) in its default-arguments form; bits 0-2 of defaults mark the defaulted ones. H is Kotlin's
// internal build(list builder) that ends buildList.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package e

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier

object k_2 {
    @JvmStatic
    fun Q(modifier: Modifier, enabled: Boolean, role: Float, onClick: () -> Any?, defaults: Int): Modifier =
        modifier.clickable(enabled = if (defaults and 1 == 0) enabled else true) { onClick() }

    @JvmStatic
    fun <E> H(builder: MutableList<E>): List<E> = kotlin.collections.build(builder)
}
