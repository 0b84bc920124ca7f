// Stand-in for the app's own server, which can't be had here (stubs/, see README). It serves every
// NocturneApi endpoint, the track stream, the APK download and the health probe on 127.0.0.1 from
// in-memory state seeded by stubs/server/seed.json, and computes each answer from the request and
// that state. VIP comes only from redeeming a card code that a test creates with createVipCode.
package com.dalvifen.sleep.server

import com.dalvifen.sleep.data.remote.*
import com.dalvifen.sleep.security.VoucherPayload
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonObject
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters
import org.bouncycastle.crypto.signers.Ed25519Signer
import java.awt.Color
import java.awt.Font
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.Duration
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.Base64
import java.util.UUID
import java.util.concurrent.Executors
import javax.imageio.ImageIO
import kotlin.math.PI
import kotlin.math.sin
import kotlin.random.Random

/**
 * Shape of the seed JSON, decoded once at construction; routes read tags, collections,
 * notifications and the release straight from it and never change them, so their ids stay fixed
 * for the server's life.
 */
@Serializable
private class Seed(
    val config: PublicConfigDto,
    val users: List<SeedUser>,
    val tags: List<TagDto>,
    val collections: List<SeedCollection>,
    val notifications: List<NotificationDto>,
    val release: SeedRelease,
)

/**
 * Seed users get ids 1, 2, 3 and so on in file order, and their passwords are compared as plain
 * text at login.
 */
@Serializable
private class SeedUser(val username: String, val password: String)

/**
 * tags holds TagDto ids; a collection with no published_at sorts after every dated one in GET
 * collections, since null ranks lowest and the list is sorted descending.
 */
@Serializable
private class SeedCollection(
    val id: Int,
    val title: String,
    val description: String = "",
    @SerialName("published_at") val publishedAt: String? = null,
    val tags: List<Int> = emptyList(),
    val tracks: List<TrackDto>,
)

/**
 * The only release served: app/latest describes it, its versionCode seeds the APK bytes and is the
 * only id that app/download accepts.
 */
@Serializable
private class SeedRelease(
    @SerialName("version_code") val versionCode: Int,
    @SerialName("version_name") val versionName: String,
    val changelog: String = "",
    @SerialName("is_force_update") val isForceUpdate: Boolean = false,
    @SerialName("created_at") val createdAt: String,
)

/**
 * Registered users take their ids from the shared nextId counter, which starts at 1000.
 */
private class User(val id: Int, val username: String, var password: String) {
    /**
     * Moved only by redeem; a past value is kept, but isVip then reads false.
     */
    var vipExpireAt: Instant? = null
    /**
     * Set by a 0-day code and never cleared; it makes isVip true whatever vipExpireAt holds.
     */
    var permanent = false
    /**
     * Device of the latest session; startSession compares the next device against it to decide
     * whether to kick older sessions.
     */
    var deviceId = ""
    var deviceKey = ""
    var deviceName = ""
    /**
     * Wrong passwords in a row since the last lock or successful login.
     */
    var failures = 0
    var lockedUntil: Instant? = null
    /**
     * (target type, id) mapped to the time first added; insertion order is kept, so reading it
     * reversed lists the newest first.
     */
    val favorites = LinkedHashMap<Pair<String, Int>, Instant>()
    /**
     * Track id mapped to (position in seconds, time played); an update removes and re-adds the key
     * so the entry moves to the end.
     */
    val history = LinkedHashMap<Int, Pair<Double, Instant>>()
    val read = HashSet<Int>()
    /**
     * A null expiry counts as not VIP unless permanent; the expiry must lie strictly after now.
     */
    val isVip get() = permanent || vipExpireAt?.isAfter(Instant.now()) == true
}

/**
 * Sessions are never removed from the map; a login on another device only flags the older ones
 * kicked.
 */
private class Session(val userId: Int) {
    var kicked = false
}

/**
 * owner is a user id and every lookup filters on it, so another user's playlist answers 404, not
 * 403.
 */
private class Playlist(val id: Int, val owner: Int, var name: String) {
    /**
     * Track id with the time it was added, in play order; POST keeps the ids unique, which reorder
     * relies on.
     */
    val tracks = mutableListOf<Pair<Int, Instant>>()
    var updatedAt: Instant = now()
    fun dto() = PlaylistDto(id, name, tracks.size, updatedAt.toString())
}

/**
 * Thrown anywhere during routing and turned by handle into its status and a detail object;
 * retryAfterSec is written only when set.
 */
private class ApiFail(val status: Int, val code: String, message: String, val retryAfterSec: Long? = null) : Exception(message)

private class Reply(val status: Int, val body: ByteArray, val type: String, val headers: Map<String, String> = emptyMap())

private const val MAX_LOGIN_FAILURES = 5
/**
 * 900 seconds, that is 15 minutes of lockout after MAX_LOGIN_FAILURES wrong passwords in a row.
 */
private const val LOGIN_LOCK_SECONDS = 900L
/**
 * Written into every voucher payload as the days it allows offline.
 */
private const val OFFLINE_DAYS = 7
/**
 * Rate of the generated WAVs; also gives the advertised file size and the bitrate, 8000 × 16 /
 * 1000 = 128 kbps for 16-bit mono.
 */
private const val SAMPLE_RATE = 8000
private const val APK_SIZE = 48 * 1024

/** NocturneJson, but answers carry every field, defaults included, as a server sends them. */
private val json = Json(NocturneJson) { encodeDefaults = true }

/**
 * Truncated to whole seconds, so every timestamp's toString has no fraction and two calls within
 * one second compare equal.
 */
private fun now(): Instant = Instant.now().truncatedTo(ChronoUnit.SECONDS)

private fun notFound(what: String) = ApiFail(404, "NOT_FOUND", "${what}不存在")

/**
 * All state lives in memory and is lost on stop; every route runs under the instance lock, so the
 * plain maps and lists below are touched by one request at a time.
 */
class NocturneServer(port: Int = 0, seedFile: File = File("stubs/server/seed.json")) {
    // A missing or malformed seed file makes construction throw.
    private val seed = NocturneJson.decodeFromString<Seed>(seedFile.readText())
    // Replaced by setRegisterMode; read by GET public/config and by register.
    private var config = seed.config
    private val users = seed.users.mapIndexed { i, u -> User(i + 1, u.username, u.password) }.toMutableList()
    // Bearer token mapped to its session.
    private val sessions = HashMap<String, Session>()
    // Captcha id mapped to the expected answer; register removes the entry, so each captcha serves
    // one attempt.
    private val captchas = HashMap<String, String>()
    // Upper-cased code mapped to its days of VIP, 0 meaning permanent.
    private val vipCodes = HashMap<String, Int>()
    private val playlists = mutableListOf<Playlist>()
    // Kept so that its size gives each new feedback its id.
    private val feedbacks = mutableListOf<Pair<Int, FeedbackRequest>>()
    // Generated WAVs by track id, so each tone is built once.
    private val wavs = HashMap<Int, ByteArray>()
    // Shared by registered users and playlists: a first registration gets 1000 and a playlist made
    // next gets 1001.
    private var nextId = 1000
    private val random = SecureRandom()
    // A new random key per instance; each voucher carries this instance's public key.
    private val signingKey = Ed25519PrivateKeyParameters(random)
    // Random seeded with the version code yields the same 48 KiB on every run, so the SHA-256 that
    // app/latest reports stays stable.
    private val apk = Random(seed.release.versionCode).nextBytes(APK_SIZE)
    private val executor = Executors.newCachedThreadPool()
    // Declared after every other field so all state is set before start() lets requests in; port 0
    // lets the OS pick a free port.
    private val http = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0).apply {
        createContext("/") { handle(it) }
        executor = this@NocturneServer.executor
        start()
    }

    // Reads the port actually bound, which differs from the argument when that was 0.
    val baseUrl: String get() = "http://127.0.0.1:${http.address.port}"

    fun stop() {
        // A delay of 0 does not wait for exchanges still running; shutdownNow then interrupts the
        // handler threads.
        http.stop(0)
        executor.shutdownNow()
    }

    /** Test only: a new card code worth [days] of VIP (0 = permanent), redeemable once. */
    fun createVipCode(days: Int = 30): String = synchronized(this) {
        ("NC" + UUID.randomUUID().toString().replace("-", "").take(12).uppercase()).also { vipCodes[it] = days }
    }

    /** Test only: the answer of a captcha that GET auth/captcha handed out. */
    fun captchaAnswer(captchaId: String): String? = synchronized(this) { captchas[captchaId] }

    /** Test only: open, redeem_only or closed. */
    fun setRegisterMode(mode: String) = synchronized(this) { config = config.copy(registerMode = mode) }

    private class Call(val ex: HttpExchange) {
        /**
         * Split on & and then at the first =, both sides URL-decoded: "a=1&b&c=x%3Dy" gives a →
         * "1", b → "" and c → "x=y"; a repeated key keeps its last value.
         */
        val query: Map<String, String> = ex.requestURI.rawQuery.orEmpty().split('&').filter { it.isNotEmpty() }
            .associate { URLDecoder.decode(it.substringBefore('='), Charsets.UTF_8) to URLDecoder.decode(it.substringAfter('=', ""), Charsets.UTF_8) }
        /**
         * Only the Bearer scheme is read; any other or no header gives null, which routes treat as
         * anonymous.
         */
        val token = ex.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.trim()
        /**
         * Reads the whole body; malformed JSON throws SerializationException, an
         * IllegalArgumentException, which handle answers with 422.
         */
        inline fun <reified T> body(): T = NocturneJson.decodeFromString(ex.requestBody.readBytes().decodeToString())
    }

    private fun handle(ex: HttpExchange) {
        val reply = try {
            val path = ex.requestURI.path
            // Paths outside /api/v1/ give no segments and so match no route: "/health" answers
            // 404.
            val segments = if (path.startsWith("/api/v1/")) path.removePrefix("/api/v1/").trim('/').split('/') else emptyList()
            // The lock covers routing only; the reply is written after it is released.
            synchronized(this) { route(ex.requestMethod, segments, Call(ex)) }
        } catch (e: ApiFail) {
            failure(e)
        } catch (e: IllegalArgumentException) {
            failure(ApiFail(422, "VALIDATION_ERROR", "请求参数格式无效"))
        }
        ex.responseHeaders.set("Content-Type", reply.type)
        reply.headers.forEach { (k, v) -> ex.responseHeaders.set(k, v) }
        // -1 tells HttpServer there is no body; otherwise the exact length goes out as
        // Content-Length.
        ex.sendResponseHeaders(reply.status, if (reply.body.isEmpty()) -1 else reply.body.size.toLong())
        ex.responseBody.use { it.write(reply.body) }
    }

    // Gives {"detail": {"code": …, "message": …}}, adding retry_after_sec only for lockouts, with
    // extra headers such as Content-Range.
    private fun failure(e: ApiFail, headers: Map<String, String> = emptyMap()) = Reply(e.status, buildJsonObject {
        putJsonObject("detail") {
            put("code", e.code)
            put("message", e.message)
            e.retryAfterSec?.let { put("retry_after_sec", it) }
        }
    }.toString().toByteArray(), "application/json", headers)

    // Uses json, not NocturneJson, so fields at their default values are still sent.
    private inline fun <reified T> ok(value: T) = Reply(200, json.encodeToString(value).toByteArray(), "application/json")

    private fun route(method: String, path: List<String>, c: Call): Reply {
        // The numeric segments in path order, used by the routes that take ids.
        val ids = path.mapNotNull { it.toIntOrNull() }
        // Numeric segments become # in the key: "DELETE /api/v1/playlists/12/tracks/34" matches
        // "DELETE playlists/#/tracks/#" with ids [12, 34]; "-5" counts as numeric too.
        return when (method + " " + path.joinToString("/") { if (it.toIntOrNull() != null) "#" else it }) {
            "GET health" -> ok(HealthResponse("ok", "nocturne"))
            "GET public/config" -> ok(config)
            "GET app/latest" -> seed.release.let { r ->
                ok(AppLatestReleaseDto(r.versionCode, r.versionName, r.changelog, sha256(apk), apk.size.toLong(), r.isForceUpdate,
                    "$baseUrl/api/v1/app/download/${r.versionCode}", r.createdAt))
            }
            "GET app/download/#" -> if (ids[0] == seed.release.versionCode) bytes(c, apk, "application/vnd.android.package-archive") else throw notFound("版本")
            "GET auth/captcha" -> {
                // a and b run from 1 to 9, so the answer is 2 to 18 as text: 3 + 5 stores "8".
                val a = random.nextInt(9) + 1
                val b = random.nextInt(9) + 1
                val id = UUID.randomUUID().toString()
                captchas[id] = (a + b).toString()
                ok(CaptchaResponse(id, Base64.getEncoder().encodeToString(captchaPng("$a + $b = ?"))))
            }
            "POST auth/register" -> register(c.body())
            "POST auth/login" -> login(c.body())
            "GET auth/me" -> user(c).let { u ->
                ok(MeResponse(u.id, u.username, "user", u.isVip, u.vipExpireAt?.toString(), u.permanent, u.deviceName, voucher(u), unread(u)))
            }
            "POST auth/change-password" -> {
                val u = user(c)
                val req = c.body<ChangePasswordRequest>()
                // The current password must match exactly; existing sessions stay valid after the
                // change.
                if (req.currentPassword != u.password) throw ApiFail(400, "INVALID_PASSWORD", "当前密码错误")
                checkPassword(req.newPassword)
                u.password = req.newPassword
                ok(MessageResponse("密码已修改"))
            }
            "GET tags" -> ok(TagsResponse(seed.tags.sortedBy { it.sortOrder }.map { t -> t.copy(collectionCount = seed.collections.count { t.id in it.tags }) }))
            "GET collections" -> {
                // Its result is unused: a bad or kicked token still answers 401, while no token
                // lists anonymously.
                optionalUser(c)
                // A page below 1 becomes 1; page_size defaults to 20 and is clamped to 1 through
                // 100.
                val page = (c.query["page"]?.toIntOrNull() ?: 1).coerceAtLeast(1)
                val size = (c.query["page_size"]?.toIntOrNull() ?: 20).coerceIn(1, 100)
                // "3,x, 5" gives [3, 5]; a collection must carry every listed tag, and an empty
                // list matches all.
                val tagIds = c.query["tags"].orEmpty().split(',').mapNotNull { it.trim().toIntOrNull() }
                val q = c.query["q"].orEmpty().trim()
                // q matches title or description ignoring case; free_only keeps collections with
                // at least one free track.
                val hits = seed.collections.filter { col ->
                    col.tags.containsAll(tagIds) &&
                        (q.isEmpty() || col.title.contains(q, true) || col.description.contains(q, true)) &&
                        (c.query["free_only"] != "true" || col.tracks.any { it.accessMode == "free" })
                }.sortedByDescending { it.publishedAt }
                // Page 3 of size 20 skips 40 hits; the total counts every hit, not just this page.
                ok(CollectionsPageResponse(hits.drop((page - 1) * size).take(size).map { summary(it) }, hits.size, page, size))
            }
            "GET collections/#" -> {
                // Optional, so a VIP caller sees non-free tracks as "vip" while anonymous callers
                // see the seed's modes.
                val u = optionalUser(c)
                val col = collection(ids[0])
                val s = summary(col)
                ok(CollectionDetailDto(col.id, col.title, col.description, null, s.isFree, s.hasFreeTracks, s.trackCount,
                    s.totalDurationSec, col.publishedAt, s.tags, col.tracks.map { trackDto(it.id, u) }))
            }
            "GET favorites" -> {
                val u = user(c)
                // Reversed insertion order, so the newest favorites come first in both lists.
                val favs = u.favorites.entries.reversed()
                ok(FavoritesResponse(
                    favs.filter { it.key.first == "collection" }.map { summary(collection(it.key.second), it.value.toString()) },
                    favs.filter { it.key.first == "track" }.map { trackDto(it.key.second, u).copy(favoritedAt = it.value.toString()) },
                ))
            }
            "POST favorites" -> {
                val u = user(c)
                val req = c.body<FavoriteRequest>()
                // Checks that the target exists first, so an unknown id answers 404 and an unknown
                // type 422.
                when (req.targetType) {
                    "collection" -> collection(req.targetId)
                    "track" -> track(req.targetId)
                    else -> throw ApiFail(422, "INVALID_TARGET", "不支持的收藏类型")
                }
                // Adding the same target twice keeps the first time and still answers true.
                u.favorites.putIfAbsent(req.targetType to req.targetId, now())
                ok(FavoriteAddResponse(req.targetType, req.targetId, true))
            }
            "DELETE favorites" -> {
                // A missing or bad query gives the key ("", 0), which matches nothing, so deleted
                // comes back false.
                val key = c.query["target_type"].orEmpty() to (c.query["target_id"]?.toIntOrNull() ?: 0)
                ok(DeleteResponse(user(c).favorites.remove(key) != null))
            }
            "GET history" -> {
                val u = user(c)
                // Newest first, since each update moves its track to the end of the map.
                ok(PlayHistoryResponse(u.history.entries.reversed().map { (id, h) ->
                    val (col, t) = track(id)
                    val view = trackDto(id, u)
                    PlayHistoryItemDto(id, t.title, col.id, col.title, h.first, t.durationSec, t.replayGainDb, view.accessMode, view.previewSeconds, h.second.toString())
                }))
            }
            "PUT history/progress" -> {
                val u = user(c)
                val req = c.body<PlayProgressRequest>()
                val (col, t) = track(req.trackId)
                // Clamped into the track's length: 75.5 on a 60-second track stores 60.0, and -3
                // stores 0.0.
                val position = req.positionSec.coerceIn(0.0, t.durationSec.toDouble())
                val at = now()
                // Removed first because put on an existing key keeps its old place in a
                // LinkedHashMap; this makes the track the newest entry.
                u.history.remove(t.id)
                u.history[t.id] = position to at
                ok(PlayProgressResponse(t.id, col.id, position, t.durationSec, at.toString()))
            }
            "DELETE history" -> user(c).history.let { h -> ok(ClearHistoryResponse(h.size)).also { h.clear() } }
            "GET notifications" -> {
                val u = user(c)
                val items = seed.notifications.sortedByDescending { it.id }
                // The latest unread is the highest-id notification not yet read, or null when all
                // are read.
                ok(NotificationsResponse(unread(u), items.firstOrNull { it.id !in u.read }, items))
            }
            "POST notifications/#/read" -> {
                val u = user(c)
                val n = seed.notifications.firstOrNull { it.id == ids[0] } ?: throw notFound("通知")
                // Marking one that is already read changes nothing and still answers true.
                u.read += n.id
                ok(MarkNotificationReadResponse(n.id, true))
            }
            "POST notifications/read-all" -> {
                val u = user(c)
                val before = u.read.size
                u.read += seed.notifications.map { it.id }
                // Counts only the newly marked: with 5 notifications of which 2 were read, this
                // answers 3.
                ok(MarkAllNotificationsReadResponse(u.read.size - before))
            }
            "POST vip/redeem" -> {
                val u = user(c)
                redeem(u, c.body<RedeemRequest>().code)
                // Reports the state after redeem, with a fresh voucher now that the user is VIP.
                ok(RedeemResponse(u.vipExpireAt?.toString(), u.permanent, u.isVip, voucher(u)))
            }
            "POST feedbacks" -> {
                val u = user(c)
                val req = c.body<FeedbackRequest>()
                if (req.category.isBlank() || req.content.isBlank()) throw ApiFail(422, "VALIDATION_ERROR", "请填写反馈类型和内容")
                // A given collection id must exist, or the feedback is refused with 404.
                req.collectionId?.let { collection(it) }
                feedbacks += u.id to req
                // The id is the count after adding, so ids run 1, 2, 3 and so on.
                ok(FeedbackResponse(feedbacks.size, "pending"))
            }
            "GET playlists" -> user(c).let { u -> ok(PlaylistsResponse(playlists.filter { it.owner == u.id }.map { it.dto() })) }
            "POST playlists" -> {
                // The name is trimmed and must not be empty.
                val p = Playlist(nextId++, user(c).id, playlistName(c.body()))
                playlists += p
                ok(p.dto())
            }
            "GET playlists/#" -> {
                val u = user(c)
                val p = playlist(u, ids[0])
                ok(PlaylistDetailDto(p.id, p.name, p.tracks.map { (id, at) -> trackDto(id, u).copy(addedAt = at.toString()) }, p.tracks.size, p.updatedAt.toString()))
            }
            "PATCH playlists/#" -> {
                val p = playlist(user(c), ids[0])
                p.name = playlistName(c.body())
                p.updatedAt = now()
                ok(p.dto())
            }
            "DELETE playlists/#" -> ok(DeleteResponse(playlists.remove(playlist(user(c), ids[0]))))
            "POST playlists/#/tracks" -> {
                val p = playlist(user(c), ids[0])
                // track() answers 404 for an unknown id, so only seed tracks can enter a playlist.
                val trackId = track(c.body<PlaylistAddTrackRequest>().trackId).second.id
                // Adding an id that is already there changes nothing and answers added = false.
                val added = p.tracks.none { it.first == trackId }
                if (added) {
                    p.tracks += trackId to now()
                    p.updatedAt = now()
                }
                ok(PlaylistAddTrackResponse(added))
            }
            "PUT playlists/#/tracks/reorder" -> {
                val p = playlist(user(c), ids[0])
                val order = c.body<PlaylistReorderRequest>().trackIds
                // The body must be a permutation of the current ids: for [7, 9, 8] the order [8,
                // 7, 9] passes, while [8, 8, 9] or [7, 9] answers 422.
                if (order.sorted() != p.tracks.map { it.first }.sorted()) throw ApiFail(422, "INVALID_ORDER", "排序与歌单中的音轨不一致")
                // Ids are unique and the order is a permutation, so getValue below always finds an
                // entry, and each track keeps its added time.
                val byId = p.tracks.associateBy { it.first }
                p.tracks.clear()
                order.mapTo(p.tracks) { byId.getValue(it) }
                p.updatedAt = now()
                ok(PlaylistReorderResponse(p.tracks.map { it.first }))
            }
            "DELETE playlists/#/tracks/#" -> {
                val p = playlist(user(c), ids[0])
                // updatedAt moves only when something was actually removed.
                val removed = p.tracks.removeIf { it.first == ids[1] }
                if (removed) p.updatedAt = now()
                ok(DeleteResponse(removed))
            }
            "GET tracks/#/stream" -> {
                val u = user(c)
                val t = track(ids[0]).second
                // Only locked tracks need VIP; free and preview tracks stream whole to any
                // signed-in user.
                if (t.accessMode == "locked" && !u.isVip) throw ApiFail(403, "VIP_REQUIRED", "开通会员解锁完整助眠音轨")
                bytes(c, wav(t), "audio/wav")
            }
            else -> throw ApiFail(404, "NOT_FOUND", "接口不存在")
        }
    }

    private fun register(req: RegisterRequest): Reply {
        if (config.registerMode == "closed") throw ApiFail(403, "REGISTRATION_CLOSED", "当前已暂停新注册，请联系客服")
        // The captcha is removed before its answer is checked, so every attempt, failed or not,
        // uses it up and the client must fetch a new one.
        val expected = captchas.remove(req.captchaId) ?: throw ApiFail(400, "CAPTCHA_EXPIRED", "验证码已失效，请刷新")
        if (req.captchaAnswer.trim() != expected) throw ApiFail(400, "CAPTCHA_INVALID", "验证码错误")
        val name = req.username.trim()
        if (name.isEmpty()) throw ApiFail(422, "VALIDATION_ERROR", "请输入用户名")
        checkPassword(req.password)
        // Names are unique ignoring case, though login matches them case-sensitively.
        if (users.any { it.username.equals(name, ignoreCase = true) }) throw ApiFail(409, "USERNAME_TAKEN", "用户名已被占用")
        checkDevice(req.deviceId, req.deviceKey)
        // Trimmed and upper-cased; blank becomes null.
        val code = req.redeemCode?.trim()?.uppercase()?.takeIf { it.isNotEmpty() }
        // In redeem_only mode the code is checked before the user exists, so the redeem below
        // finds it; in the other modes a sent code is not redeemed.
        if (config.registerMode == "redeem_only") {
            if (code == null) throw ApiFail(400, "REDEEM_CODE_REQUIRED", "当前仅限凭有效卡密注册")
            if (code !in vipCodes) throw ApiFail(400, "INVALID_REDEEM_CODE", "卡密无效或已被使用")
        }
        val u = User(nextId++, name, req.password)
        users += u
        if (config.registerMode == "redeem_only") redeem(u, code!!)
        return ok(startSession(u, req.deviceId, req.deviceKey, req.deviceName))
    }

    private fun login(req: LoginRequest): Reply {
        // Matched exactly after trimming, case included.
        val u = users.firstOrNull { it.username == req.username.trim() }
        val at = Instant.now()
        // A locked account answers 429 even to the right password until lockedUntil passes.
        u?.lockedUntil?.takeIf { it.isAfter(at) }?.let { throw locked(at, it) }
        if (u == null || u.password != req.password) {
            // Unknown names answer 401 without counting; the fifth wrong password in a row resets
            // the count, locks for 900 seconds and answers 429 at once.
            if (u != null && ++u.failures >= MAX_LOGIN_FAILURES) {
                u.failures = 0
                u.lockedUntil = at.plusSeconds(LOGIN_LOCK_SECONDS)
                throw locked(at, u.lockedUntil!!)
            }
            throw ApiFail(401, "INVALID_CREDENTIALS", "用户名或密码错误")
        }
        // Checked before failures is reset, so a right password without device data leaves the
        // count unchanged.
        checkDevice(req.deviceId, req.deviceKey)
        u.failures = 0
        // Login passes no device name, so a new device gets the default name built in
        // startSession.
        return ok(startSession(u, req.deviceId, req.deviceKey, ""))
    }

    // Rounded down to whole seconds but never below 1: 0.4 seconds left answers 1.
    private fun locked(at: Instant, until: Instant) =
        ApiFail(429, "LOGIN_LOCKED", "登录失败次数过多，账号已暂时锁定", Duration.between(at, until).seconds.coerceAtLeast(1))

    private fun checkPassword(password: String) {
        if (password.length < 6) throw ApiFail(422, "PASSWORD_TOO_SHORT", "密码长度至少为 6 位")
    }

    private fun checkDevice(deviceId: String, deviceKey: String) {
        if (deviceId.isBlank() || deviceKey.isBlank()) throw ApiFail(422, "DEVICE_REQUIRED", "缺少设备标识")
    }

    /** A session on another device kicks every earlier session of the user. */
    private fun startSession(u: User, deviceId: String, deviceKey: String, deviceName: String): AuthSessionResponse {
        // Only a change of device kicks the user's older sessions and renames the device; a new
        // login from the same device keeps earlier tokens alive.
        if (u.deviceId != deviceId) {
            sessions.values.filter { it.userId == u.id }.forEach { it.kicked = true }
            // A blank name becomes "Android " plus the first 8 characters of the device id.
            u.deviceName = deviceName.ifBlank { "Android ${deviceId.take(8)}" }
        }
        u.deviceId = deviceId
        u.deviceKey = deviceKey
        val token = UUID.randomUUID().toString()
        sessions[token] = Session(u.id)
        // The voucher is built after deviceId is stored, so it names this session's device.
        return AuthSessionResponse(token, "bearer", summary(u), voucher(u))
    }

    private fun summary(u: User) = UserSummaryDto(u.id, u.username, "user", u.isVip, u.vipExpireAt?.toString(), u.permanent, u.deviceName)

    private fun optionalUser(c: Call): User? {
        // No token means anonymous and gives null; a token that is present but unknown answers 401
        // instead.
        val session = sessions[c.token ?: return null] ?: throw ApiFail(401, "INVALID_TOKEN", "登录已失效，请重新登录")
        if (session.kicked) throw ApiFail(401, "DEVICE_KICKED", "账号已在另一台设备登录，请重新登录")
        return users.first { it.id == session.userId }
    }

    private fun user(c: Call) = optionalUser(c) ?: throw ApiFail(401, "NOT_AUTHENTICATED", "请先登录")

    private fun redeem(u: User, rawCode: String) {
        // Codes are matched trimmed and upper-cased and removed on use, so each works once.
        val days = vipCodes.remove(rawCode.trim().uppercase()) ?: throw ApiFail(400, "INVALID_REDEEM_CODE", "卡密无效或已被使用")
        // A 0-day code leaves vipExpireAt as it was.
        if (days == 0) {
            u.permanent = true
        } else {
            // Extends from the current expiry while VIP, else from now: 10 days left plus a 30-day
            // code ends 40 days from now, while a lapsed expiry restarts at 30.
            val from = u.vipExpireAt?.takeIf { u.isVip } ?: now()
            u.vipExpireAt = from.plus(days.toLong(), ChronoUnit.DAYS)
        }
    }

    /** Ed25519 over the payload JSON, as player/VaultEntitlement.kt verifies it; VIP users only. */
    private fun voucher(u: User): OfflineVoucherDto? {
        // Non-VIP users get no voucher, so the field is null in their replies.
        if (!u.isVip) return null
        // Issued at now() with OFFLINE_DAYS; the signature covers exactly these bytes, so a
        // verifier must check the decoded payload as sent, not a re-encoding of it.
        val payload = json.encodeToString(
            VoucherPayload(u.id, u.deviceId, u.vipExpireAt?.toString(), u.permanent, now().toString(), OFFLINE_DAYS)
        ).toByteArray()
        val signer = Ed25519Signer().apply {
            init(true, signingKey)
            update(payload, 0, payload.size)
        }
        val b64 = Base64.getEncoder()
        // Payload, signature and raw public key, each Base64-encoded.
        return OfflineVoucherDto(b64.encodeToString(payload), b64.encodeToString(signer.generateSignature()),
            b64.encodeToString(signingKey.generatePublicKey().encoded))
    }

    private fun unread(u: User) = seed.notifications.count { it.id !in u.read }

    private fun collection(id: Int) = seed.collections.firstOrNull { it.id == id } ?: throw notFound("合集")

    // The first collection holding a track with that id, paired with the track; none answers 404.
    private fun track(id: Int): Pair<SeedCollection, TrackDto> =
        seed.collections.firstNotNullOfOrNull { col -> col.tracks.firstOrNull { it.id == id }?.let { col to it } } ?: throw notFound("音轨")

    private fun playlist(u: User, id: Int) = playlists.firstOrNull { it.id == id && it.owner == u.id } ?: throw notFound("歌单")

    private fun playlistName(req: PlaylistPayloadRequest) =
        req.name.trim().ifEmpty { throw ApiFail(422, "VALIDATION_ERROR", "请输入歌单名称") }

    // An empty collection counts as free, since all() over no tracks is true, yet has no free
    // tracks.
    private fun summary(col: SeedCollection, favoritedAt: String? = null) = CollectionSummaryDto(
        col.id, col.title, col.description, null,
        isFree = col.tracks.all { it.accessMode == "free" },
        hasFreeTracks = col.tracks.any { it.accessMode == "free" },
        trackCount = col.tracks.size,
        totalDurationSec = col.tracks.sumOf { it.durationSec },
        publishedAt = col.publishedAt,
        tags = seed.tags.filter { it.id in col.tags },
        favoritedAt = favoritedAt,
    )

    /** Access as the user sees it: free stays free, VIP hears everything, others get preview or locked. */
    private fun trackDto(id: Int, u: User?): TrackDto {
        val (col, t) = track(id)
        // Non-free tracks read "vip" for VIP callers; everyone else, anonymous included, sees the
        // seed's free, preview or locked.
        val mode = if (t.accessMode != "free" && u?.isVip == true) "vip" else t.accessMode
        // sortOrder is the 1-based place in the collection; the size matches wav(): 60 seconds
        // gives 44 + 2 × 8000 × 60 = 960044 bytes.
        return t.copy(
            collectionId = col.id,
            collectionTitle = col.title,
            sortOrder = col.tracks.indexOf(t) + 1,
            fileSizeBytes = 44L + 2L * SAMPLE_RATE * t.durationSec,
            mimeType = "audio/wav",
            bitrateKbps = SAMPLE_RATE * 16 / 1000,
            isFree = t.accessMode == "free",
            accessMode = mode,
            previewSeconds = t.previewSeconds.takeIf { mode == "preview" },
        )
    }

    /** Whole body, or one `Range: bytes=a-b` / `a-` / `-n` slice with 206 and Content-Range. */
    private fun bytes(c: Call, data: ByteArray, type: String): Reply {
        val size = data.size.toLong()
        // A header that is not one bytes=a-b form, such as two ranges, fails to match, so the
        // whole body goes out with 200.
        val range = c.ex.requestHeaders.getFirst("Range")?.let { Regex("bytes=(\\d*)-(\\d*)").matchEntire(it.trim()) }
            ?: return Reply(200, data, type, mapOf("Accept-Ranges" to "bytes"))
        val (a, b) = range.destructured
        // For 1000 bytes, "bytes=900-" and "bytes=-100" both give 900 to 999, and "bytes=500-5000"
        // clamps its end to 999.
        val first = if (a.isEmpty()) size - (b.toLongOrNull() ?: 0) else a.toLong()
        val last = if (a.isEmpty()) size - 1 else minOf(b.toLongOrNull() ?: (size - 1), size - 1)
        if (a.isEmpty() && b.isEmpty() || first < 0 || first > last) {
            return failure(ApiFail(416, "RANGE_NOT_SATISFIABLE", "请求范围无效"), mapOf("Content-Range" to "bytes */$size"))
        }
        // copyOfRange excludes its end, hence last + 1.
        return Reply(206, data.copyOfRange(first.toInt(), last.toInt() + 1), type,
            mapOf("Accept-Ranges" to "bytes", "Content-Range" to "bytes $first-$last/$size"))
    }

    /** A 16-bit mono PCM WAV tone as long as the track, its pitch set by the track id. */
    private fun wav(t: TrackDto): ByteArray = wavs.getOrPut(t.id) {
        // 8000 samples per second of track.
        val samples = SAMPLE_RATE * t.durationSec
        // Steps of 40 Hz over 7 ids: track 10 gives 196 + 40 × 3 = 316 Hz.
        val hz = 196.0 + 40 * (t.id % 7)
        // 44 header bytes plus 2 bytes per sample, little-endian as WAV needs.
        ByteBuffer.allocate(44 + samples * 2).order(ByteOrder.LITTLE_ENDIAN).apply {
            put("RIFF".toByteArray()).putInt(36 + samples * 2).put("WAVEfmt ".toByteArray())
            // fmt chunk of 16 bytes: PCM (1), mono (1), sample rate, byte rate of rate × 2, block
            // align 2, 16 bits.
            putInt(16).putShort(1).putShort(1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE * 2).putShort(2).putShort(16)
            put("data".toByteArray()).putInt(samples * 2)
            // An amplitude of 6000 stays well inside the 16-bit range of ±32767.
            for (i in 0 until samples) putShort((sin(2 * PI * hz * i / SAMPLE_RATE) * 6000).toInt().toShort())
        }.array()
    }

    private fun captchaPng(text: String): ByteArray {
        // Set before AWT draws, so rendering works without a display.
        System.setProperty("java.awt.headless", "true")
        val image = BufferedImage(120, 44, BufferedImage.TYPE_INT_RGB)
        image.createGraphics().apply {
            // Dark text on a light background, drawn at baseline 30 in a 120 × 44 image.
            color = Color(0xE8EAF6)
            fillRect(0, 0, image.width, image.height)
            color = Color(0x1A237E)
            font = Font(Font.SANS_SERIF, Font.BOLD, 22)
            drawString(text, 10, 30)
            dispose()
        }
        return ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray()
    }

    // Lower-case hex, two digits per byte, 64 characters in all.
    private fun sha256(data: ByteArray) = MessageDigest.getInstance("SHA-256").digest(data).joinToString("") { "%02x".format(it) }
}

fun main(args: Array<String>) {
    // Listens on the port given as the first argument, or on 8090 when it is absent or not a
    // number.
    val server = NocturneServer(args.firstOrNull()?.toIntOrNull() ?: 8090)
    println("Nocturne stand-in server listening at ${server.baseUrl}")
}
