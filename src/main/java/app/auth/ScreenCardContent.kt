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
    private val body: @Composable ColumnScope.() -> Unit,
) : (Any?, Any?, Any?) -> Any? {
    constructor(
        message: String, isFinished: Boolean, onCopyContact: (String) -> Unit, contact: String,
        onDismissRequest: () -> Unit, positiveText: String,
    ) : this(0, { with(AppDialogContent(message, isFinished, onCopyContact, contact, onDismissRequest, positiveText)) { invoke() } })

    constructor(
        release: AppLatestReleaseDto, isDownloading: Boolean, errorMessage: String?, downloadProgress: Float?,
        onCheckUpdate: () -> Unit, onDismiss: () -> Unit,
    ) : this(1, { UpdateDialogContent(release, isDownloading, downloadProgress, errorMessage, onCheckUpdate, onDismiss) })

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, composer: Any?, changed: Any?): Any? {
        (body as (ColumnScope, Composer, Int) -> Unit)(scope as ColumnScope, composer as Composer, changed as Int)
        return Unit
    }
}
