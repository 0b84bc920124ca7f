/*
 * Internal suspending shortcut that makes the repository process its queue.
 */
package com.dalvifen.sleep.data.vault

internal suspend fun VaultRepository.drainQueue() {
    processQueue()
}
