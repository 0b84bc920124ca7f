// Library-name replacement: androidx.room.DatabaseHolder is Room's RoomConnectionManager; database
// is its private supportDatabase field, which Room keeps private, so it is set by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

internal typealias DatabaseHolder = RoomConnectionManager

internal var DatabaseHolder.database: SupportSQLiteDatabase?
    get() = RoomConnectionManager::class.java.getDeclaredField("supportDatabase").apply { isAccessible = true }.get(this) as SupportSQLiteDatabase?
    set(value) = RoomConnectionManager::class.java.getDeclaredField("supportDatabase").apply { isAccessible = true }.set(this, value)
