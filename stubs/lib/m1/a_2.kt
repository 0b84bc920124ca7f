// Stand-in for a minified library piece: m1.a_2.b is lifecycle's CreationExtras.Empty, built as the Q1.d_2
// stand-in of kind 0 (no entries).
package m1

import Q1.d_2

object a_2 {
    val b = d_2(0)
}
