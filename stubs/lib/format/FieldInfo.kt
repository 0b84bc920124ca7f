// Library-name replacement: format.FieldInfo is Room's RoomSQLiteQuery.
package format

typealias FieldInfo = androidx.room.RoomSQLiteQuery
