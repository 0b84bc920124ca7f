// Unidentified library type (u0.g_2) named only by SleepUiUtils' abstract accepts/handle hooks,
// which no class implements or calls; it stands as Any.
package u0

typealias g_2 = Any
