// Library-name replacement: the copied hover node imports Compose UI's PointerInputModifierNode from the
// pointer package; it stands in androidx.compose.ui.node.
package androidx.compose.ui.input.pointer

typealias PointerInputModifierNode = androidx.compose.ui.node.PointerInputModifierNode
