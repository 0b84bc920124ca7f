// Library-name replacement: v2.k_2 is Navigation's NavBackStackEntry; k_2(context, ...) is its create, which
// takes the context wrapped in Navigation's NavContext.
package v2

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavViewModelStoreProvider
import androidx.navigation.internal.NavContext

typealias k_2 = NavBackStackEntry

fun k_2(
    context: Context?, destination: NavDestination, arguments: Bundle?, hostLifecycleState: Lifecycle.State,
    viewModelStoreProvider: NavViewModelStoreProvider?, id: String, savedState: Bundle?,
): NavBackStackEntry = NavBackStackEntry.create(NavContext(context), destination, arguments, hostLifecycleState, viewModelStoreProvider, id, savedState)
