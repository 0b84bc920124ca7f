// Stand-in for an unidentified library piece: g.e_2.d is a library Function0 field whose single caller
// (SwitchLambda case 0, which nothing runs) does not show what it is; this one does nothing.
package g

object e_2 {
    @JvmField val d: () -> Unit = {}
}
