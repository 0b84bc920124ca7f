// Library-name replacement: `V_2.b` (e0.V_2 = TransformOrigin) is TransformOrigin.Center; it stands in the
// package that spells it, since SwitchLambda imports no extension for it.
package app.render

import androidx.compose.ui.graphics.TransformOrigin

val TransformOrigin.Companion.b: TransformOrigin get() = Center
