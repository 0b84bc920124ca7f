// Stand-in: layout.ModifierNode is Compose UI's Modifier.Node as the copy SlideTransitionNode extends it; its
// layout interface layout.LayoutModifierNode is a stand-in too, so the real base would not make it a layout node.
// Nothing creates that node.
package layout

abstract class ModifierNode {
    open fun onAttach() {}
}
