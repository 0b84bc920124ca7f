/*
 * Routes each DataSpec to a lazily created vault or network sub-source, chosen by URI scheme. Both
 * sub-sources are kept for reuse across opens, and registered transfer listeners are replayed onto
 * each one when it is first created. currentSource marks which one read, getUri and
 * getResponseHeaders use until close.
 */
package com.dalvifen.sleep.player

import android.net.Uri
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.datasource.TransferListener
import java.io.IOException

/**
 * Delegates each [open] call to either [vaultSource] or [networkSource] based on the URI scheme,
 * and forwards all [read]/[close]/[getUri]/[getResponseHeaders] calls to the active sub-source.
 */
class RoutingDataSource(
    private val vaultFactory: EncryptedVaultDataSource.Factory,
    private val fallbackFactory: DataSource.Factory,
) : DataSource {
    private var vaultSource: DataSource? = null
    private var networkSource: DataSource? = null
    private var currentSource: DataSource? = null
    /**
     * Kept so that listeners added before a sub-source exists are attached once it is created.
     */
    private val transferListeners = mutableListOf<TransferListener>()

    override fun addTransferListener(transferListener: TransferListener) {
        transferListeners.add(transferListener)
        vaultSource?.addTransferListener(transferListener)
        networkSource?.addTransferListener(transferListener)
    }

    override fun getUri(): Uri? = currentSource?.uri

    override fun getResponseHeaders(): Map<String, List<String>> =
        currentSource?.responseHeaders ?: emptyMap()

    /**
     * Closing first ends any previous open before switching. The scheme match is exact, so
     * uppercase or missing schemes go to the network factory.
     */
    override fun open(dataSpec: DataSpec): Long {
        close()
        val isVaultUri = dataSpec.uri.scheme == "vault"
        val source = if (isVaultUri) {
            vaultSource ?: vaultFactory.createDataSource().also { ds ->
                vaultSource = ds
                transferListeners.forEach { listener -> ds.addTransferListener(listener) }
            }
        } else {
            networkSource ?: fallbackFactory.createDataSource().also { ds ->
                networkSource = ds
                transferListeners.forEach { listener -> ds.addTransferListener(listener) }
            }
        }
        currentSource = source
        return source.open(dataSpec)
    }

    /**
     * Reading before open or after close throws IOException.
     */
    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int =
        currentSource?.read(buffer, offset, readLength)
            ?: throw IOException("NocturneRoutingDataSource is not opened")

    override fun close() {
        try {
            // The finally block clears currentSource even when the sub-source's close throws, so a
            // failed close still leaves no active source.
            currentSource?.close()
        } finally {
            currentSource = null
        }
    }
}
