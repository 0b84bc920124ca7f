// Library-name replacement: fonts.EmojiLoader is androidx.emoji2's EmojiCompat (currentLoadState = getLoadState);
// lock, callbacks and mainHandler are its private mInitLock, mInitCallbacks and mMainHandler, reached by reflection.
package fonts

import android.os.Handler
import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.locks.ReadWriteLock

typealias EmojiLoader = EmojiCompat

fun EmojiLoader.currentLoadState(): Int = loadState

val EmojiLoader.lock: ReadWriteLock get() = privateField("mInitLock") as ReadWriteLock

@Suppress("UNCHECKED_CAST")
val EmojiLoader.callbacks: MutableSet<EmojiCompat.InitCallback>
    get() = privateField("mInitCallbacks") as MutableSet<EmojiCompat.InitCallback>

val EmojiLoader.mainHandler: Handler get() = privateField("mMainHandler") as Handler

private fun EmojiLoader.privateField(name: String): Any? =
    EmojiCompat::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
