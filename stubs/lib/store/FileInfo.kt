// Library-name replacement: store.FileInfo is Room's RoomSQLiteQuery; bindingTypes is its private field, reached
// by reflection.
package store

import androidx.room.RoomSQLiteQuery

typealias FileInfo = RoomSQLiteQuery

val FileInfo.bindingTypes: IntArray
    get() = RoomSQLiteQuery::class.java.getDeclaredField("bindingTypes").apply { isAccessible = true }.get(this) as IntArray
