// Library-name replacement: lock, callbacks and mainHandler are androidx.emoji2 EmojiCompat's private mInitLock,
// mInitCallbacks and mMainHandler, reached by reflection.
package fonts

import android.os.Handler
import androidx.emoji2.text.EmojiCompat
import java.util.concurrent.locks.ReadWriteLock

val EmojiCompat.lock: ReadWriteLock get() = privateField("mInitLock") as ReadWriteLock

@Suppress("UNCHECKED_CAST")
val EmojiCompat.callbacks: MutableSet<EmojiCompat.InitCallback>
    get() = privateField("mInitCallbacks") as MutableSet<EmojiCompat.InitCallback>

val EmojiCompat.mainHandler: Handler get() = privateField("mMainHandler") as Handler

private fun EmojiCompat.privateField(name: String): Any? =
    EmojiCompat::class.java.getDeclaredField(name).apply { isAccessible = true }.get(this)
