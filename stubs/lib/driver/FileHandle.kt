// Library-name replacement: driver.FileHandle is androidx.sqlite's SQLiteConnection.
package driver

typealias FileHandle = androidx.sqlite.SQLiteConnection
