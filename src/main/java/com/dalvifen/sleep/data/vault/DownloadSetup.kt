/*
 * Holds the vault file name, key and IV for one download.
 */
package com.dalvifen.sleep.data.vault

data class DownloadSetup(
    val vaultFileName: String,
    val key: ByteArray,
    val iv: ByteArray,
)
