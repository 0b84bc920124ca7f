/*
 * Packs the arguments for one of two card bodies and runs that body when called with a column
 * scope, a Composer and a changed value. Each public constructor fills the private one with its
 * kind and the fields its body needs, and leaves the other body's fields null or empty. invoke
 * wraps the chosen body in a composable lambda and calls it with mask 0, ignoring changed.
 */
package app.auth

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto

/**
 * Card body of [ScreenContent], run as compiled (ColumnScope, Composer, changed) content: kind 0
 * the account-help card ([AppDialogContent]), kind 1 the release ([UpdateDialogContent]).
 */
class ScreenCardContent private constructor(
    private val kind: Int,
    private val helpCard: AppDialogContent?,
    private val release: AppLatestReleaseDto?,
    private val isDownloading: Boolean,
    private val errorMessage: String?,
    private val downloadProgress: Float?,
    private val onCheckUpdate: () -> Unit,
    private val onDismiss: () -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    constructor(
        message: String, isFinished: Boolean, onCopyContact: (String) -> Unit, contact: String,
        onDismissRequest: () -> Unit, positiveText: String,
    ) : this(
        0, AppDialogContent(message, isFinished, onCopyContact, contact, onDismissRequest, positiveText),
        null, false, null, null, {}, onDismissRequest,
    )

    constructor(
        release: AppLatestReleaseDto, isDownloading: Boolean, errorMessage: String?, downloadProgress: Float?,
        onDismiss: () -> Unit, onCheckUpdate: () -> Unit,
    ) : this(1, null, release, isDownloading, errorMessage, downloadProgress, onCheckUpdate, onDismiss)

    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        val column = scope as ColumnScope
        val body: @Composable () -> Unit = {
            if (kind == 0) {
                // helpCard is set only by the first constructor and release only by the second, so
                // each !! holds as long as kind matches the constructor that filled the fields.
                with(helpCard!!) { column.invoke() }
            } else {
                column.UpdateDialogContent(release!!, isDownloading, downloadProgress, errorMessage, onCheckUpdate, onDismiss)
            }
        }
        @Suppress("UNCHECKED_CAST")
        (body as (Composer, Int) -> Unit)(composer as Composer, 0)
        return Unit
    }
}
