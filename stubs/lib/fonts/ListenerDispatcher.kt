// Library-name replacement: fonts.ListenerDispatcher(callbacks, loadState, throwable) is EmojiCompat's
// package-private ListenerDispatcher, made by reflection.
package fonts

import androidx.emoji2.text.EmojiCompat

fun ListenerDispatcher(callbacks: Collection<EmojiCompat.InitCallback>, loadState: Int, throwable: Throwable?): Runnable =
    Class.forName("androidx.emoji2.text.EmojiCompat\$ListenerDispatcher")
        .getDeclaredConstructor(Collection::class.java, Int::class.javaPrimitiveType, Throwable::class.java)
        .apply { isAccessible = true }.newInstance(callbacks, loadState, throwable) as Runnable
