/*
 * Bundles the HTTP client, session store, vault access objects and optional event bus that
 * NocturnePlaybackService reads from its registered provider in onCreate.
 */
package com.dalvifen.sleep.player

import com.dalvifen.sleep.data.remote.SessionEventBus
import com.dalvifen.sleep.data.vault.VaultDao
import com.dalvifen.sleep.data.vault.VaultRepository
import vault.VaultKeyManager
import okhttp3.OkHttpClient
import com.dalvifen.sleep.data.local.SessionStore

data class NocturnePlaybackDependencies(
    val okHttpClient: OkHttpClient,
    val sessionStore: SessionStore,
    val vaultRepository: VaultRepository,
    val vaultKeyManager: VaultKeyManager,
    val vaultDao: VaultDao,
    val sessionEventBus: SessionEventBus?,
)
