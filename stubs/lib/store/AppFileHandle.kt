// Library-name replacement: store.AppFileHandle is androidx.sqlite's SupportSQLiteConnection.
package store

typealias AppFileHandle = androidx.sqlite.driver.SupportSQLiteConnection
