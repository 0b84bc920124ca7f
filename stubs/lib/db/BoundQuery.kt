// Stand-in: db.BoundQuery stands for androidx.sqlite's SupportSQLiteQuery, whose members (getSql, bindTo,
// getArgCount) CryptoAdapter implements under other names; this holds the two it overrides.
package db

import androidx.sqlite.db.SupportSQLiteProgram

interface BoundQuery {
    fun getSourceName(): String

    fun writeFields(writer: SupportSQLiteProgram)
}
