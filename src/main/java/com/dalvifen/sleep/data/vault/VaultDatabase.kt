/*
 * Declares the Room database holding one table of vault track entities at schema version 1, and
 * builds it under a fixed file name with one DAO accessor.
 */
package com.dalvifen.sleep.data.vault

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Database(
    entities = [VaultTrackEntity::class],
    version = 1,
    exportSchema = false,
)
abstract class VaultDatabase : RoomDatabase() {
    abstract fun vaultDao(): VaultDao

    companion object {
        private const val DATABASE_NAME = "nocturne_vault.db"

        fun create(context: Context): VaultDatabase {
            // Binds the database to the application-wide context, falling back to the given
            // context only when that is null.
            return Room
                .databaseBuilder(context.applicationContext ?: context, VaultDatabase::class.java, DATABASE_NAME)
                .build()
        }
    }
}
