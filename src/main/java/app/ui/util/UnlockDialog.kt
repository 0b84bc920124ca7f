/*
 * Shows the VIP paywall as a modal bottom sheet. It keeps the typed code, a local error and a
 * copied flag in remembered state and hands them to VipUnlockSheet, which reads and writes them.
 * The caller owns the redeem request, its error and the busy flag; this composable only forwards a
 * code while not busy and maps the optional public config to the shop link, button text and
 * support contact.
 */
package app.ui.util

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import app.sleep.ui.VipUnlockSheet
import com.dalvifen.sleep.data.remote.PublicConfigDto

/** The paywall: [reason] over the VIP unlock sheet; a code is redeemed through [onRedeem] unless [busy]. */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun UnlockDialog(
    reason: String,
    publicConfig: PublicConfigDto?,
    busy: Boolean,
    error: String?,
    onRedeem: (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val unlockCode = remember { mutableStateOf("") }
    val localError = remember { mutableStateOf<String?>(null) }
    val copied = remember { mutableStateOf(false) }
    ModalBottomSheet(onDismissRequest = onDismiss) {
        // A redeem tap while busy is dropped, so a second request cannot start during the first.
        // The shop link is offered only for a non-blank shopUrl, and a missing or blank button
        // text falls back to the built-in label.
        VipUnlockSheet(
            false,
            unlockCode,
            { code -> if (!busy) onRedeem(code) },
            error,
            LocalClipboardManager.current,
            !publicConfig?.shopUrl.isNullOrBlank(),
            publicConfig?.shopUrl.orEmpty(),
            LocalContext.current,
            reason,
            localError,
            publicConfig?.shopButtonText?.ifBlank { null } ?: "购买卡密",
            publicConfig?.supportContact.orEmpty(),
            copied,
        )
    }
}
