// Library-name replacement: F2.c_2 is androidx.sqlite's SQLiteStatement; Z is step().
package F2

typealias c_2 = androidx.sqlite.SQLiteStatement

fun c_2.Z(): Boolean = step()
