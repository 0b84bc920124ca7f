// Stand-in for a library piece that can't be had: emoji.LoadCallback(loaded, owner) is the EmojiCompat.InitCallback
// that Compose text's DefaultImpl makes in getFontLoadState; that class takes a DefaultImpl as owner, which
// CryptoAdapter isn't. It sets loaded once EmojiCompat has loaded.
package emoji

import androidx.compose.runtime.MutableState
import androidx.emoji2.text.EmojiCompat

class LoadCallback(private val loaded: MutableState<Boolean>, owner: Any) : EmojiCompat.InitCallback() {
    override fun onInitialized() {
        loaded.value = true
    }
}
