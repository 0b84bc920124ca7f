// Library-name replacement: v2.D_2 is Navigation's NavHostController; v is its navigatorProvider.
package v2

import androidx.navigation.NavHostController
import androidx.navigation.NavigatorProvider

typealias D_2 = NavHostController

val D_2.v: NavigatorProvider get() = navigatorProvider
