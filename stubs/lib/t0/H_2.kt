// Stand-in: t0.H_2 is Compose UI's MeasureResult as the stand-in t0.I_2 returns it; the copy SlideTransitionNode
// calls none of its members.
package t0

interface H_2
