// Stand-in: layout.MeasureResult is Compose UI's MeasureResult as the stand-in layout.MeasureScope returns it; the
// copy SlideTransitionNode calls none of its members.
package layout

interface MeasureResult
