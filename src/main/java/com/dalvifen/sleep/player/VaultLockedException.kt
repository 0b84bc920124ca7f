package com.dalvifen.sleep.player

import vault.ActionCallback
import java.io.IOException

/**
 * Thrown when offline vault entitlement is not ok.
 */
class VaultLockedException(
    val reason: ActionCallback,
) : IOException("Offline vault locked: $reason")
