// Library-name replacement: F2.a_2 is androidx.sqlite's SQLiteConnection.
package F2

typealias a_2 = androidx.sqlite.SQLiteConnection
