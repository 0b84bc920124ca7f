// Stand-in: db.BoundQuery stands for androidx.sqlite's SupportSQLiteQuery, whose members (getSql, bindTo,
// getArgCount) CryptoAdapter implements but for getArgCount; this holds the two it overrides.
package db

import androidx.sqlite.db.SupportSQLiteProgram

/**
 * Unlike SupportSQLiteQuery, it has no getArgCount.
 */
interface BoundQuery {
    fun getSql(): String

    fun bindTo(writer: SupportSQLiteProgram)
}
