// Stand-in: t0.O_2 is Compose UI's Placeable as the copy SlideTransitionNode reads it: c is its width, d its
// height. Only the stand-in t0.F would make one, and nothing creates that node.
package t0

class O_2 private constructor(@JvmField val c: Int, @JvmField val d: Int)
