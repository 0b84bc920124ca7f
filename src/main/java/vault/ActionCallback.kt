package vault

import com.dalvifen.sleep.security.VoucherPayload

/** 离线 Vault 权益校验结果：[ok] 可离线播放，其余为锁定原因。 */
sealed class ActionCallback {
    data class ok(val payload: VoucherPayload) : ActionCallback()

    /** 没有缓存的离线凭证。 */
    data object NoVoucher : ActionCallback()

    /** 不是会员，或会员已过期。 */
    data object NotVip : ActionCallback()

    /** 凭证编码或签名校验失败。 */
    data object Unverified : ActionCallback()

    /** 凭证属于其他用户或设备。 */
    data object Mismatch : ActionCallback()

    /** 系统时间被回拨。 */
    data object ClockSkew : ActionCallback()

    /** 超过最长离线天数。 */
    data object VoucherStale : ActionCallback()
}
