// Library-name replacement: v2.H_2 is Navigation's NavOptionsBuilder; b is launchSingleTop.
package v2

import androidx.navigation.NavOptionsBuilder

typealias H_2 = NavOptionsBuilder

var H_2.b: Boolean
    get() = launchSingleTop
    set(value) {
        launchSingleTop = value
    }
