/*
 * Hosts StateCard inside a caller-supplied Composer by casting a composable lambda to the
 * (Composer, Int) call shape and invoking it with a changed flag of 0.
 */
package app.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.content.StateCard

/**
 * Compiled form of the discover empty/error state: runs StateCard with the given composer.
 * isError tints the card with the error colour.
 */
fun EmptyState(title: String, message: String, actionText: String, isError: Boolean, onAction: () -> Unit, composer: Composer, changed: Int) {
    val body: @Composable () -> Unit = { StateCard(title, message, actionText, isError, onAction) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, 0)
}
