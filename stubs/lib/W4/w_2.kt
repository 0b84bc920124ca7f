// Library-name replacement: W4.w_2.v is the body of the Compose runtime's Updater.set for a layout
// node's composite key hash, which the minifier moved out: remember the hash, then set it on the node.
package W4

object w_2 {
    @JvmStatic
    fun <T> v(hash: Int, composer: androidx.compose.runtime.Composer, key: Int, setter: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(key, setter)
    }
}
