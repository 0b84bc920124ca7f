// Library-name replacement: I.s2.a is material3's LocalTypography.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package I

import androidx.compose.material3.LocalTypography

object s2 {
    @JvmField val a = LocalTypography
}
