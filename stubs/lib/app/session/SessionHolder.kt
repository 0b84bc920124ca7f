// Library-name replacement: app.session.SessionHolder is Compose foundation's InteractionSource; stateFlow is
// its interactions.
package app.session

import androidx.compose.foundation.interaction.InteractionSource

typealias SessionHolder = InteractionSource

val SessionHolder.stateFlow get() = interactions
