// Stand-in: t0.I_2 is Compose UI's MeasureScope as the copy SlideTransitionNode calls it: u() is isLookingAhead,
// n0(width, height, alignmentLines, placementBlock) is layout.
package t0

interface I_2 {
    fun u(): Boolean

    fun n0(width: Int, height: Int, alignmentLines: Map<*, *>, placementBlock: Any): H_2
}
