/*
 * Decides whether offline vault playback is allowed, from a signed voucher cached in the session
 * store. verifyVaultEntitlement checks the user and VIP flag, then loads the voucher.
 * resolveVoucher verifies the Ed25519 signature and the uid and device binding, detects clock
 * rollback against a stored wall-and-elapsed anchor, and checks offline age and VIP expiry. It
 * returns a specific ActionCallback for each failure. Only an ok result moves the anchor forward,
 * so rollback detection is always measured against the last accepted check.
 */
@file:JvmName("EncryptedVaultDataSourceKt")

package com.dalvifen.sleep.player

import android.os.SystemClock
import app.sleep.compose.SleepUiUtils
import com.dalvifen.sleep.data.local.ClockAnchor
import com.dalvifen.sleep.data.remote.OfflineVoucherDto
import com.dalvifen.sleep.data.remote.UserSummaryDto
import com.dalvifen.sleep.data.remote.NocturneJson
import com.dalvifen.sleep.security.VoucherPayload
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.local.SessionStore as SessionStoreImpl
import vault.ActionCallback
import java.util.Base64

// ═══════════════════════════════════════════════════════
//  收听权威签名校验
// ═══════════════════════════════════════════════════════

/** Tolerated clock difference (5 minutes). */
private const val MAX_FUTURE_SKEW_MS = 300_000L

private const val MILLIS_PER_DAY = 86_400_000L

/** Guards the read-check-write of the stored clock anchor. */
private val anchorLock = Any()

/**
 * 更新单调时钟锚点（wall + elapsed 对）。
 *
 * 墙钟前进时保存新的墙钟；elapsed 回退（设备重启）且墙钟未超出容忍
 * 回拨时，保留原墙钟并更新 elapsed。
 */
internal fun updateClockAnchor(sessionStore: SessionStore, nowWallMs: Long, nowElapsedMs: Long) {
    // The lock makes the read and save of the anchor atomic, so two concurrent opens cannot
    // overwrite each other's anchor.
    synchronized(anchorLock) {
        val prev = sessionStore.getClockAnchor()
        // With no anchor, or with the wall clock ahead of the saved one, the current pair becomes
        // the new anchor.
        if (prev == null || nowWallMs > prev.wallMs) {
            sessionStore.saveClockAnchor(ClockAnchor(maxOf(prev?.wallMs ?: nowWallMs, nowWallMs), nowElapsedMs))
            return
        }

        val elapsedReset = nowElapsedMs < prev.elapsedMs
        val wallDidNotAdvanceFar = nowWallMs + MAX_FUTURE_SKEW_MS >= prev.wallMs
        // After a reboot, elapsed restarts lower. Example: saved wall 1,000,000 and current wall
        // 900,000 is within 300,000, so the old wall is kept with the new elapsed. A larger gap
        // saves nothing.
        if (elapsedReset && wallDidNotAdvanceFar) {
            sessionStore.saveClockAnchor(ClockAnchor(prev.wallMs, nowElapsedMs))
        }
    }
}

/**
 * 本地收听权威：对照 [SessionStore] 中缓存的 [OfflineVoucherDto]，
 * 校验签名、uid / deviceId 一致性、时钟偏差、离线天数与 VIP 过期。
 * 校验通过时更新时钟锚点。
 */
fun verifyVaultEntitlement(
    sessionStore: SessionStore,
    nowWallMs: Long = System.currentTimeMillis(),
    nowElapsedMs: Long = SystemClock.elapsedRealtime(),
): ActionCallback {
    // A missing user means no voucher; a non-VIP summary is rejected before the voucher is read.
    val summary = sessionStore.currentUser() ?: return ActionCallback.NoVoucher
    if (!summary.isVip) {
        return ActionCallback.NotVip
    }
    val store = sessionStore as SessionStoreImpl
    // The voucher JSON is read under the store's lock. Unparseable JSON is treated like an absent
    // voucher.
    val voucher = synchronized(store.lock) {
        store.prefs.getString("cached_voucher", null)?.let {
            runCatching { NocturneJson.decodeFromString(OfflineVoucherDto.serializer(), it) }.getOrNull()
        }
    }
    val result = resolveVoucher(sessionStore, summary, voucher, nowWallMs, nowElapsedMs)
    // Only an accepted check advances the anchor, so a rejected attempt cannot reset the reference
    // time.
    if (result is ActionCallback.ok) {
        updateClockAnchor(sessionStore, nowWallMs, nowElapsedMs)
    }
    return result
}

/**
 * Checks run in a fixed order, so a voucher that fails several tests reports the first: missing,
 * unverified, mismatch, clock skew, stale, then not VIP.
 */
private fun resolveVoucher(
    sessionStore: SessionStore,
    summary: UserSummaryDto,
    voucher: OfflineVoucherDto?,
    nowWallMs: Long,
    nowElapsedMs: Long,
): ActionCallback {
    if (voucher == null || voucher.payloadB64.isBlank() ||
        voucher.signatureB64.isBlank() || voucher.publicKeyB64.isBlank()) {
        return ActionCallback.NoVoucher
    }

    val currentUserId = summary.id
    val currentDeviceId = sessionStore.deviceId()
    val clockAnchor = sessionStore.getClockAnchor()
    val payloadBytes: ByteArray
    val signature: ByteArray
    val publicKeyBytes: ByteArray
    try {
        payloadBytes = Base64.getDecoder().decode(voucher.payloadB64)
        signature = Base64.getDecoder().decode(voucher.signatureB64)
        publicKeyBytes = Base64.getDecoder().decode(voucher.publicKeyB64)
    } catch (e: IllegalArgumentException) {
        return ActionCallback.Unverified
    }

    // Ed25519 signatures are 64 bytes. Wrong sizes are rejected before the signer is built.
    if (publicKeyBytes.size != Ed25519PublicKeyParameters.KEY_SIZE ||
        signature.size != 64) {
        return ActionCallback.Unverified
    }

    // Any exception from key parsing or verification counts as a failed signature rather than
    // propagating.
    val verified = try {
        val verifier = Ed25519Signer()
        verifier.init(
            false,
            Ed25519PublicKeyParameters(publicKeyBytes, 0),
        )
        verifier.update(payloadBytes, 0, payloadBytes.size)
        verifier.verifySignature(signature)
    } catch (e: Exception) {
        false
    }
    if (!verified) {
        return ActionCallback.Unverified
    }

    val payload = try {
        NocturneJson.decodeFromString(VoucherPayload.serializer(), payloadBytes.toString(Charsets.UTF_8))
    } catch (e: Exception) {
        return ActionCallback.Unverified
    }

    // A blank local device id never matches, even when the payload's device id is also blank.
    if (currentDeviceId.isBlank() || payload.uid != currentUserId || payload.deviceId != currentDeviceId) {
        return ActionCallback.Mismatch
    }

    // An unparseable issue time is treated as unverified, not as stale.
    val issuedAt = SleepUiUtils.parseTimestamp(payload.issuedAt)
        ?: return ActionCallback.Unverified

    // ── 单调时钟偏差检测 ──────────────────────────────
    //
    //  1. 签发时间晚于当前墙钟 + 容忍 → 时钟被拨回。
    //  2. elapsed 未回退（未重启）：由锚点与单调时钟推算的墙钟
    //     比当前墙钟超出容忍 → 时钟被拨回。
    //  3. elapsed 回退（已重启）：当前墙钟 + 容忍仍早于锚点墙钟 → 时钟被拨回。
    if (issuedAt > nowWallMs + MAX_FUTURE_SKEW_MS) {
        // Example: issue time more than 5 minutes past the current wall clock means the device
        // clock was set back.
        return ActionCallback.ClockSkew
    }
    if (clockAnchor != null) {
        if (nowElapsedMs >= clockAnchor.elapsedMs) {
            // Example: anchor wall 1,000,000 and elapsed 10,000, now elapsed 70,000, projects wall
            // 1,060,000. A current wall below 760,000 is skew.
            if (nowWallMs < nowElapsedMs - clockAnchor.elapsedMs + clockAnchor.wallMs - MAX_FUTURE_SKEW_MS) {
                return ActionCallback.ClockSkew
            }
        } else if (nowWallMs + MAX_FUTURE_SKEW_MS < clockAnchor.wallMs) {
            // After a reboot, elapsed cannot project time, so only the anchor wall minus the
            // tolerance bounds the current clock.
            return ActionCallback.ClockSkew
        }
    }

    val maxOffline = payload.maxOfflineDays.coerceAtLeast(0)
    // Example: maxOfflineDays 7 allows 604,800,000 ms since issue. A zero or negative value
    // rejects any later time.
    if (nowWallMs - issuedAt > maxOffline * MILLIS_PER_DAY) {
        return ActionCallback.VoucherStale
    }

    // A permanent voucher skips expiry. Otherwise a missing or unparseable expiry counts as not
    // VIP, and expiry is exclusive.
    if (!payload.isPermanent) {
        val vipExpireAt = payload.vipExpireAt
        if (vipExpireAt.isNullOrBlank()) {
            return ActionCallback.NotVip
        }
        val vipExpireMs = SleepUiUtils.parseTimestamp(vipExpireAt)
        if (vipExpireMs == null || nowWallMs >= vipExpireMs) {
            return ActionCallback.NotVip
        }
    }

    // The verified payload is returned inside ok so callers can read it.
    return ActionCallback.ok(payload)
}
