// Unidentified library type (D1.V_2) named only by SleepUiUtils' abstract apply hook, which no
// class implements or calls; it stands as Any.
package D1

typealias V_2 = Any
