// Stand-in for an unidentified library piece: unidentified.LibraryFunction.instance is a library Function0 field
// whose single caller (SwitchLambda case 0, which nothing runs) does not show what it is; this one does nothing.
package unidentified

object LibraryFunction {
    @JvmField val instance: () -> Unit = {}
}
