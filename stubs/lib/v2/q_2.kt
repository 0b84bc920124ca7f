// Library-name replacement: v2.q_2 is Navigation's NavViewModelStoreProvider.
package v2

typealias q_2 = androidx.navigation.NavViewModelStoreProvider
