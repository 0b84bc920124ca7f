// Library-name replacement: `.a(..)` on an enter or exit transition is Compose animation's plus; it stands in
// the package that spells it, since SwitchLambda imports no extension for it.
package app.render

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition

fun EnterTransition.a(enter: EnterTransition): EnterTransition = plus(enter)

fun ExitTransition.a(exit: ExitTransition): ExitTransition = plus(exit)
