// Stand-in for a minified library piece: Q1.d_2 is lifecycle's CreationExtras as the minifier built it, with
// its kinds folded into one class: the constructor takes the kind (0 Empty, 1 MutableCreationExtras) and `a` is
// the entries map. The real CreationExtras has neither, so viewmodel.MutableCreationExtras cannot extend it.
package Q1

open class d_2(kind: Int) {
    val a: MutableMap<Any?, Any?> = LinkedHashMap()
}
