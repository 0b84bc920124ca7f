// Stand-in for an absent piece: VaultDao_Impl.kvFetch(connection), a key-value read that the vault database
// does not have (it has no key-value table); it reads nothing and gives null.
package app.render

import androidx.sqlite.SQLiteConnection
import com.dalvifen.sleep.data.vault.VaultDao_Impl

fun VaultDao_Impl.Companion.kvFetch(connection: SQLiteConnection): String? = null
