// Stand-in for an absent piece: VaultDao_Impl.kvClear(connection), a key-value delete that the vault database
// does not have (it has no key-value table); it deletes nothing.
package app.render

import androidx.sqlite.SQLiteConnection
import com.dalvifen.sleep.data.vault.VaultDao_Impl

fun VaultDao_Impl.Companion.kvClear(connection: SQLiteConnection) = Unit
