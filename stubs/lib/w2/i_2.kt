// Library-name replacement: w2.i_2 is Navigation Compose's ComposeNavigator.
package w2

import androidx.navigation.compose.ComposeNavigator

typealias i_2 = ComposeNavigator
