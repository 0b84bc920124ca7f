// Library-name replacement: w2.g_2 is Navigation Compose's ComposeNavGraphNavigator.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package w2

import androidx.navigation.compose.ComposeNavGraphNavigator

internal typealias g_2 = ComposeNavGraphNavigator
