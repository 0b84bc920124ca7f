// Stand-in: lifecycle.CreationExtras is lifecycle's CreationExtras as the minifier built it, with its kinds
// folded into one class: the constructor takes the kind (0 Empty, 1 MutableCreationExtras) and extras is the
// entries map; Empty is the one of kind 0 (no entries). The real CreationExtras has no such constructor and keeps
// its map internal, so viewmodel.MutableCreationExtras cannot extend it.
package lifecycle

open class CreationExtras(kind: Int) {
    val extras: MutableMap<Any?, Any?> = LinkedHashMap()

    companion object {
        val Empty = CreationExtras(0)
    }
}
