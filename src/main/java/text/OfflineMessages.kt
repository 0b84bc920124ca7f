package text

import vault.ActionCallback

/** Why offline playback is refused, as the user reads it (the same wording as the player's). */
fun messageFor(access: ActionCallback): String = when (access) {
    ActionCallback.NoVoucher -> "离线会员凭证缺失，请联网登录后使用"
    ActionCallback.Unverified -> "离线会员凭证校验失败，请重新登录"
    ActionCallback.Mismatch -> "离线缓存仅限当前登录设备使用"
    ActionCallback.NotVip -> "会员已过期，离线音频已锁定"
    ActionCallback.VoucherStale -> "已超过离线免检期限，请联网验证会员状态"
    ActionCallback.ClockSkew -> "检测到系统时间异常，离线音频已锁定"
    is ActionCallback.ok -> "离线播放异常"
}
