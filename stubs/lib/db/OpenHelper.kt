// Library-name replacement: db.OpenHelper is androidx.sqlite's SupportSQLiteOpenHelper (getWritableDatabase = writableDatabase).
package db

typealias OpenHelper = androidx.sqlite.db.SupportSQLiteOpenHelper

fun OpenHelper.getWritableDatabase() = writableDatabase
