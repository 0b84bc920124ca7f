// Library-name replacement: database on Room's RoomConnectionManager is its private supportDatabase field,
// which Room keeps private, so it is read and set by reflection.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package androidx.room

import androidx.sqlite.db.SupportSQLiteDatabase

internal var RoomConnectionManager.database: SupportSQLiteDatabase?
    get() = RoomConnectionManager::class.java.getDeclaredField("supportDatabase").apply { isAccessible = true }.get(this) as SupportSQLiteDatabase?
    set(value) = RoomConnectionManager::class.java.getDeclaredField("supportDatabase").apply { isAccessible = true }.set(this, value)
