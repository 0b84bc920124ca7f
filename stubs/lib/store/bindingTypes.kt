// Library-name replacement: store.bindingTypes is Room RoomSQLiteQuery's private field of that name, reached by
// reflection.
package store

import androidx.room.RoomSQLiteQuery

val RoomSQLiteQuery.bindingTypes: IntArray
    get() = RoomSQLiteQuery::class.java.getDeclaredField("bindingTypes").apply { isAccessible = true }.get(this) as IntArray
