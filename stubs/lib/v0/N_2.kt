// Stand-in: v0.N_2 is Compose UI's IntrinsicMeasureScope as the stand-in v0.w_2 takes it; the copy
// SlideTransitionNode calls none of its members.
package v0

interface N_2
