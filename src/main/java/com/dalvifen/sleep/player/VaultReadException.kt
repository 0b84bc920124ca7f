package com.dalvifen.sleep.player

import java.io.IOException

/**
 * Thrown when a vault read position is out of range
 * (negative or beyond the track's plaintext size).
 */
class VaultReadException(
    message: String,
) : IOException(message)
