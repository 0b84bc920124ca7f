// Stand-in: layout.Measurable is Compose UI's Measurable as the copy SlideTransitionNode calls it: measure and the
// four intrinsic sizes, each called from the node's member of the same name. The real measure has a mangled name
// that Java can't call.
package layout

interface Measurable {
    fun measure(constraints: Long): Placeable

    fun maxIntrinsicHeight(width: Int): Int

    fun maxIntrinsicWidth(height: Int): Int

    fun minIntrinsicHeight(width: Int): Int

    fun minIntrinsicWidth(height: Int): Int
}
