/*
 * Renders ResumeCard for one history item when invoked with a Composer, and resuming and
 * dismissing both pass that same item to their callbacks.
 */
package app.history

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.content.ResumeCard
import com.dalvifen.sleep.data.remote.PlayHistoryItemDto

/** The discover list's resume card item: ResumeCard run with the given composer. */
class ResumeCardLambda(
    val item: PlayHistoryItemDto,
    val onResume: (Any?) -> Any?,
    val onDismiss: (Any?) -> Any?,
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any {
        val body: @Composable () -> Unit = { ResumeCard(item, { onResume(item) }, { onDismiss(item) }) }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
