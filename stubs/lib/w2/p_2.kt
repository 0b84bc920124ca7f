// Library-name replacement: w2.p_2 is Navigation Compose's DialogNavigator.
package w2

import androidx.navigation.compose.DialogNavigator

typealias p_2 = DialogNavigator
