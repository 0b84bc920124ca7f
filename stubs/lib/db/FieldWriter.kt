// Library-name replacement: db.FieldWriter is androidx.sqlite's SupportSQLiteProgram; bindLong and bindBlob are
// called with the value first.
package db

typealias FieldWriter = androidx.sqlite.db.SupportSQLiteProgram

fun FieldWriter.bindLong(value: Long, index: Int) = bindLong(index, value)

fun FieldWriter.bindBlob(value: ByteArray, index: Int) = bindBlob(index, value)
