// Stand-in for an absent piece: VaultDao_Impl.kvSave(connection), a key-value write that the vault database
// does not have (it has no key-value table); it writes nothing.
package app.render

import androidx.sqlite.SQLiteConnection
import com.dalvifen.sleep.data.vault.VaultDao_Impl

fun VaultDao_Impl.Companion.kvSave(connection: SQLiteConnection) = Unit
