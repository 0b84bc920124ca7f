// Stand-in: layout.MeasureScope is Compose UI's MeasureScope as the copy SlideTransitionNode calls it:
// isLookingAhead, and layout(width, height, alignmentLines, placementBlock).
package layout

interface MeasureScope {
    fun isLookingAhead(): Boolean

    fun layout(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Any): MeasureResult
}
