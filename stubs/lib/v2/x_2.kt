// Library-name replacement: v2.x_2 is Navigation's NavDestination.
package v2

typealias x_2 = androidx.navigation.NavDestination
