// Stand-in: layout.LayoutModifierNode is Compose UI's LayoutModifierNode as the copy SlideTransitionNode implements
// it: measure and the four intrinsic sizes (which minified name was which intrinsic is judged from the minifier's
// alphabetical order, in which measure came third). The real measure has a mangled name that a Java class can't
// declare.
package layout

interface LayoutModifierNode {
    fun maxIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int

    fun maxIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int

    fun measure(measureScope: MeasureScope, measurable: Measurable, constraints: Long): MeasureResult

    fun minIntrinsicHeight(scope: IntrinsicMeasureScope, measurable: Measurable, width: Int): Int

    fun minIntrinsicWidth(scope: IntrinsicMeasureScope, measurable: Measurable, height: Int): Int
}
