// Library-name replacement: v2.O_2 is Navigation's NavigatorProvider; a is addNavigator.
package v2

import androidx.navigation.Navigator
import androidx.navigation.NavigatorProvider

typealias O_2 = NavigatorProvider

fun O_2.a(navigator: Navigator<*>): Navigator<*>? = addNavigator(navigator)
