/*
 * Redeems a VIP code on the server and writes the result into stored preferences and the dialog's
 * Compose states. The function sets a loading flag on entry and clears it when it ends. Any
 * failure other than cancellation is shown through the error state as a parsed API message. On
 * success it updates the user, stores the offline voucher and clock anchor, calls
 * refreshAfterUnlock, and publishes the response.
 */
package app.home

import androidx.compose.runtime.MutableState
import android.os.SystemClock
import app.container.AppDependencies
import app.content.CollectionsViewModel
import app.library.LibraryViewModel
import app.profile.AccountViewModel
import com.dalvifen.sleep.data.local.ClockAnchor
import com.dalvifen.sleep.data.remote.RedeemRequest
import com.dalvifen.sleep.data.remote.RedeemResponse
import com.dalvifen.sleep.data.remote.UserSummaryDto
import com.dalvifen.sleep.data.remote.parseApiError
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import java.util.concurrent.CancellationException

/**
 * Redeem a VIP-upgrade code, merge the returned VIP state into the cached
 * user (fetched from the server when nothing is cached), store the offline
 * voucher + clock anchor, and reload the playlist.
 */
internal suspend fun redeemVipJob(
    code: String,
    container: AppDependencies,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
    user: MutableState<UserSummaryDto?>,
    accountViewModel: AccountViewModel,
    collectionsViewModel: CollectionsViewModel,
    libraryViewModel: LibraryViewModel,
    redeemResult: MutableState<RedeemResponse?>,
) {
    loading.value = true
    error.value = null
    try {
        // For example, " ab12 " is sent as "AB12".
        val normalized = code.trim().uppercase()
        val resp = container.api.redeemVip(RedeemRequest(normalized))

        // The cached user is used first; if getMe fails, current is null, so no user is saved, but
        // the redeem still counts as successful.
        val current = container.preferences.currentUser()
            ?: runCatching { container.api.getMe().toUserSummary() }.getOrNull()
        val updated = current?.copy(
            isVip = resp.isVip,
            vipExpireAt = resp.vipExpireAt,
            isPermanent = resp.isPermanent,
        )
        if (updated != null) {
            container.preferences.saveUser(updated)
            user.value = updated
        }
        // This runs even when the voucher is null, so a null is passed to setOfflineVoucher too.
        container.preferences.setOfflineVoucher(resp.offlineVoucher)
        if (resp.offlineVoucher != null) {
            // The anchor pairs wall-clock time with elapsedRealtime, which counts from boot and is
            // not changed by edits to the device clock.
            container.preferences.saveClockAnchor(
                ClockAnchor(
                    wallMs = System.currentTimeMillis(),
                    elapsedMs = SystemClock.elapsedRealtime(),
                ),
            )
        }

        refreshAfterUnlock(accountViewModel, collectionsViewModel, libraryViewModel)
        // This is set only after every earlier step succeeds.
        redeemResult.value = resp
    } catch (e: CancellationException) {
        // Rethrowing keeps a cancelled job from showing an error message.
        throw e
    } catch (e: Throwable) {
        error.value = e.parseApiError().message
    } finally {
        loading.value = false
    }
}

/** [redeemVipJob] as the block of a launch, with the states and view models of the redeem dialog. */
@Suppress("UNCHECKED_CAST")
class RedeemVipJob(
    private val code: String,
    private val container: AppDependencies,
    private val loading: MutableState<*>,
    private val error: MutableState<*>,
    private val user: MutableState<*>,
    private val libraryViewModel: LibraryViewModel,
    private val collectionsViewModel: CollectionsViewModel,
    private val accountViewModel: AccountViewModel,
    private val redeemResult: MutableState<*>,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * The scope is ignored, and the casts are unchecked, so a state of the wrong type fails only
     * when its value is used.
     */
    override suspend operator fun invoke(scope: CoroutineScope) = redeemVipJob(
        code,
        container,
        loading as MutableState<Boolean>,
        error as MutableState<String?>,
        user as MutableState<UserSummaryDto?>,
        accountViewModel,
        collectionsViewModel,
        libraryViewModel,
        redeemResult as MutableState<RedeemResponse?>,
    )
}
