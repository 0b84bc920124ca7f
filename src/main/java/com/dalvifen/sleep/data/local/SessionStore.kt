/*
 * Keeps the signed-in session and device settings in one private SharedPreferences file, with
 * every read and write taken under the same lock object. Token and equalizer changes are also
 * pushed to StateFlows seeded from the stored values at construction, so observers get the current
 * value at once and then each change. JSON values go through NocturneJson, and a stored value that
 * fails to decode reads as absent.
 */
package com.dalvifen.sleep.data.local

import android.content.Context
import android.content.SharedPreferences
import com.dalvifen.sleep.data.remote.NocturneJson
import com.dalvifen.sleep.data.remote.OfflineVoucherDto
import com.dalvifen.sleep.data.remote.UserSummaryDto
import java.security.SecureRandom
import java.util.Base64
import java.util.UUID
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * 会话与设置存储（SharedPreferences）：token、用户摘要、离线凭证、时钟锚点、设备 id、
 * 服务器地址与响度均衡开关。读写都在 [lock] 下进行。
 */
class SessionStore(context: Context) {
    val prefs: SharedPreferences = context.getSharedPreferences("nocturne_session", Context.MODE_PRIVATE)
    /**
     * Java monitors are reentrant, so saveSession can hold lock while saveUser and
     * setOfflineVoucher take it again.
     */
    val lock = Any()

    /**
     * Seeded once at construction; only saveSession and clear update it afterwards.
     */
    private val _tokenFlow = MutableStateFlow(prefs.getString(KEY_TOKEN, null))
    val tokenFlow: StateFlow<String?> = _tokenFlow.asStateFlow()

    private val _equalizerEnabled = MutableStateFlow(prefs.getBoolean(KEY_EQUALIZER, false))
    val equalizerEnabled: StateFlow<Boolean> = _equalizerEnabled.asStateFlow()

    /** 未设置时为代码内置地址。 */
    fun baseUrl(): String = synchronized(lock) { prefs.getString(KEY_BASE_URL, null) } ?: DEFAULT_BASE_URL

    fun saveBaseUrl(url: String) = synchronized(lock) { prefs.edit().putString(KEY_BASE_URL, url).apply() }

    fun authToken(): String? = synchronized(lock) { prefs.getString(KEY_TOKEN, null) }

    /**
     * A blank stored token counts as signed out, the same as no token.
     */
    fun isSignedIn(): Boolean = !authToken().isNullOrBlank()

    /** 首次读取时生成并保存，此后不变。 */
    fun deviceId(): String = synchronized(lock) {
        // The read and the write of a new id happen in one lock hold, so two threads cannot each
        // create and save a different id.
        prefs.getString(KEY_DEVICE_ID, null) ?: UUID.randomUUID().toString().also {
            prefs.edit().putString(KEY_DEVICE_ID, it).apply()
        }
    }

    /** 本机设备密钥：首次读取时随机生成并保存，随登录 / 注册发送；退出登录不清除。 */
    fun deviceKey(): String = synchronized(lock) {
        // 32 random bytes encode to 43 URL-safe Base64 characters when padding is left off.
        prefs.getString(KEY_DEVICE_KEY, null) ?: ByteArray(32).also { SecureRandom().nextBytes(it) }
            .let { Base64.getUrlEncoder().withoutPadding().encodeToString(it) }
            .also { prefs.edit().putString(KEY_DEVICE_KEY, it).apply() }
    }

    /** 同一服务器上的同一登录会话得到同一个键。 */
    fun sessionKey(): String = "${baseUrl()}|${authToken().orEmpty()}"

    fun saveSession(token: String, user: UserSummaryDto, voucher: OfflineVoucherDto?) {
        synchronized(lock) {
            // Each write has its own apply, but all three share one lock hold, so other methods of
            // this class cannot read between them.
            prefs.edit().putString(KEY_TOKEN, token).apply()
            saveUser(user)
            setOfflineVoucher(voucher)
        }
        // Set after the stored write, so a collector that then calls authToken sees the new token.
        _tokenFlow.value = token
    }

    /** 退出登录：清除 token、用户、凭证与时钟锚点；设备 id、服务器地址与设置保留。 */
    fun clear() {
        synchronized(lock) {
            prefs.edit().remove(KEY_TOKEN).remove(KEY_USER).remove(KEY_VOUCHER).remove(KEY_CLOCK_ANCHOR).apply()
        }
        _tokenFlow.value = null
    }

    fun currentUser(): UserSummaryDto? = read(KEY_USER) { NocturneJson.decodeFromString(UserSummaryDto.serializer(), it) }

    fun saveUser(user: UserSummaryDto) = write(KEY_USER, NocturneJson.encodeToString(UserSummaryDto.serializer(), user))

    /** null 时删除缓存的凭证。 */
    fun setOfflineVoucher(voucher: OfflineVoucherDto?) =
        write(KEY_VOUCHER, voucher?.let { NocturneJson.encodeToString(OfflineVoucherDto.serializer(), it) })

    fun getClockAnchor(): ClockAnchor? = read(KEY_CLOCK_ANCHOR) { NocturneJson.decodeFromString(ClockAnchor.serializer(), it) }

    fun saveClockAnchor(anchor: ClockAnchor) = write(KEY_CLOCK_ANCHOR, NocturneJson.encodeToString(ClockAnchor.serializer(), anchor))

    fun setEqualizerEnabled(enabled: Boolean) {
        synchronized(lock) { prefs.edit().putBoolean(KEY_EQUALIZER, enabled).apply() }
        _equalizerEnabled.value = enabled
    }

    /**
     * A missing key gives null without calling decode. A decode that throws also gives null, so a
     * corrupt or older cached value reads as not set.
     */
    private fun <T> read(key: String, decode: (String) -> T): T? =
        synchronized(lock) { prefs.getString(key, null) }?.let { runCatching { decode(it) }.getOrNull() }

    private fun write(key: String, value: String?) = synchronized(lock) {
        // A null value removes the key; setOfflineVoucher relies on this to drop the cached
        // voucher.
        prefs.edit().apply { if (value == null) remove(key) else putString(key, value) }.apply()
    }

    private companion object {
        const val DEFAULT_BASE_URL = "https://203.0.113.10:18445"
        /**
         * These keys name values already stored on devices, so renaming one makes its old value
         * unreadable.
         */
        const val KEY_BASE_URL = "base_url"
        const val KEY_TOKEN = "access_token"
        const val KEY_USER = "cached_user"
        const val KEY_VOUCHER = "cached_voucher"
        const val KEY_CLOCK_ANCHOR = "clock_anchor"
        const val KEY_DEVICE_ID = "device_id"
        const val KEY_DEVICE_KEY = "device_key"
        const val KEY_EQUALIZER = "loudness_equalizer_enabled"
    }
}
