// Stand-in: layout.Placeable is Compose UI's Placeable as the copy SlideTransitionNode reads it: its width and
// height. Only the stand-in layout.Measurable would make one, and nothing creates that node.
package layout

class Placeable private constructor(@JvmField val width: Int, @JvmField val height: Int)
