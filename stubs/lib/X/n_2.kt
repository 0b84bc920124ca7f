// Stand-in: X.n_2 is Compose UI's Modifier.Node as the copy SlideTransitionNode extends it (C0 = onAttach); its
// layout interface v0.w_2 is a stand-in too, so the real base would not make it a layout node. Nothing creates
// that node.
package X

abstract class n_2 {
    open fun C0() {}
}
