/*
 * Downloads a release APK into a cache subdirectory named after its version code and checks it
 * against the SHA-256 value from the release record. All file and network work in download runs on
 * the IO dispatcher. It first validates the expected hash and reuses an existing target file whose
 * digest matches. Otherwise it streams the response into a .tmp file, hashing and reporting
 * progress on Main as it goes, then renames the .tmp file over the target. Cancelling the
 * coroutine cancels the HTTP call, and the .tmp file is deleted on every failure path.
 */
package app.profile

import android.content.Context
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import com.dalvifen.sleep.data.local.SessionStore
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.security.MessageDigest
import java.util.concurrent.CancellationException

/**
 * 下载 APK 到应用缓存目录的 `apks/` 子目录，返回文件。
 * - 命中缓存：同 versionCode + SHA-256 校验通过 → 直接返回（不下载）。
 * - 失败清理：下载失败 → 删除 .tmp；SHA-256 不匹配 → 删除 .tmp 与目标文件，抛 IOException。
 * - 进度通过 onProgress 在主线程回调（0f..1f）。
 */
internal object ApkDownloader {
    suspend fun download(
        context: Context,
        client: OkHttpClient,
        sessionStore: SessionStore,
        dto: AppLatestReleaseDto,
        onProgress: (Float) -> Unit,
    ): File {
        // The cache directory is resolved before the switch to IO, preferring the application
        // context when one exists.
        val cacheDir = (context.applicationContext ?: context).cacheDir
        return withContext(Dispatchers.IO) {
            val dir = File(cacheDir, "apks").apply { mkdirs() }
            val target = File(dir, "nocturne-v${dto.versionCode}.apk")
            val tmp = File(dir, "nocturne-v${dto.versionCode}.apk.tmp")
            // Trimming and lowercasing make the value comparable with toHex, which always emits
            // lowercase, so " AB12…" and "ab12…" are treated as equal.
            val expected = dto.apkSha256.trim().lowercase()

            // A malformed expected hash fails before any network traffic, and any leftover target
            // or .tmp file for this version is discarded.
            if (!expected.isValidSha256Hex()) {
                tmp.delete()
                target.delete()
                throw IOException("安装包校验值无效或校验失败")
            }

            // 命中缓存：同 versionCode + SHA 校验通过 → 直接返回。
            // 校验放在 withContext 内部（IO），避免大文件 SHA-256 阻塞调用线程。
            if (target.isFile) {
                val digest = MessageDigest.getInstance("SHA-256")
                val buffer = ByteArray(32768)
                FileInputStream(target).use { input ->
                    while (true) {
                        val read = input.read(buffer)
                        if (read == -1) break
                        if (read > 0) digest.update(buffer, 0, read)
                    }
                }
                if (digest.digest().toHex() == expected) {
                    withContext(Dispatchers.Main) { onProgress(1f) }
                    return@withContext target
                }
                // 校验不匹配，删除后重下。
                target.delete()
            }

            // A base URL that OkHttp cannot parse yields null, which is turned into an
            // IOException.
            val base = sessionStore.baseUrl().toHttpUrlOrNull()
                ?: throw IOException("无效的服务器地址")
            val url = base.newBuilder()
                .encodedPath("/api/v1/app/download/${dto.versionCode}")
                .query(null)
                .fragment(null)
                .build()
            val req = Request.Builder()
                .url(url)
                .get()
                .build()
            withContext(Dispatchers.Main) { onProgress(0f) }

            var handle: DisposableHandle? = null
            try {
                val call = client.newCall(req)
                // 协程取消时同时取消 HTTP 请求。
                handle = coroutineContext[Job]?.invokeOnCompletion { call.cancel() }
                call.execute().use { resp ->
                    if (!resp.isSuccessful) {
                        throw IOException("安装包下载失败 (HTTP " + resp.code + ")")
                    }
                    val body = resp.body ?: throw IOException("安装包响应为空")
                    // 优先使用响应长度，缺失时退回发布信息中的安装包大小。
                    val total = body.contentLength().takeIf { it > 0L }
                        ?: dto.apkSizeBytes.takeIf { it > 0L }
                    val digest = MessageDigest.getInstance("SHA-256")
                    val buffer = ByteArray(32768)
                    var downloaded = 0L
                    var lastPercent = -1
                    body.byteStream().use { input ->
                        FileOutputStream(tmp).use { out ->
                            while (true) {
                                coroutineContext.ensureActive()
                                val read = input.read(buffer)
                                if (read == -1) break
                                if (read == 0) continue
                                out.write(buffer, 0, read)
                                digest.update(buffer, 0, read)
                                downloaded += read.toLong()
                                if (total != null && total > 0L) {
                                    // Example: with total 200000, a first 32768-byte read gives
                                    // fraction 0.16384 and percent 16. Reporting only on percent
                                    // changes caps Main switches at about 101.
                                    val fraction = (downloaded.toFloat() / total).coerceIn(0f, 1f)
                                    val percent = (100 * fraction).toInt()
                                    // 仅在整数百分比变化时回调，避免频繁切换主线程。
                                    if (percent != lastPercent) {
                                        lastPercent = percent
                                        withContext(Dispatchers.Main) { onProgress(fraction) }
                                    }
                                }
                            }
                            out.flush()
                        }
                    }
                    // The digest is checked only after both streams are closed; on a mismatch the
                    // .tmp file and any target are removed.
                    if (digest.digest().toHex() != expected) {
                        tmp.delete()
                        target.delete()
                        throw IOException("安装包校验值无效或校验失败")
                    }
                }
                // The old target is deleted first because renameTo may fail when the destination
                // exists.
                if (target.exists() && !target.delete()) {
                    throw IOException("无法清理旧的安装包缓存")
                }
                if (!tmp.renameTo(target)) {
                    throw IOException("安装包写入失败")
                }
                withContext(Dispatchers.Main) { onProgress(1f) }
            } catch (e: CancellationException) {
                tmp.delete()
                throw e
            } catch (t: Throwable) {
                // 任何失败（网络中断、磁盘满、SHA 不匹配）都清理 .tmp 避免脏缓存。
                tmp.delete()
                // If the failure came from a cancelled call, this rethrows the coroutine's
                // cancellation instead of the IOException.
                coroutineContext.ensureActive()
                throw t
            } finally {
                handle?.dispose()
            }
            target
        }
    }
}

private fun String.isValidSha256Hex(): Boolean = length == 64 && all { it in '0'..'9' || it in 'a'..'f' }

/**
 * %02x formats each byte as two unsigned lowercase hex digits, so a 32-byte digest becomes the 64
 * characters that isValidSha256Hex accepts.
 */
private fun ByteArray.toHex(): String = joinToString("") { "%02x".format(it) }
