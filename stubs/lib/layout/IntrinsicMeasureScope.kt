// Stand-in: layout.IntrinsicMeasureScope is Compose UI's IntrinsicMeasureScope as the stand-in
// layout.LayoutModifierNode takes it; the copy SlideTransitionNode calls none of its members.
package layout

interface IntrinsicMeasureScope
