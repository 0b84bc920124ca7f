/*
 * Captures a track id, a byte count and a status. On invoke it casts the argument to
 * SQLiteConnection and passes everything to VaultDao_Impl.runUpdateProgress, returning that call's
 * result.
 */
package com.dalvifen.sleep.data.vault;

public final class VaultWriteFunction implements kotlin.jvm.functions.Function1<Object, Object> {
    public final long downloadedBytes;
    public final int trackId;
    public final java.lang.String status;

    @Override
    public final Object invoke(Object argument) {
        androidx.sqlite.SQLiteConnection statement = (androidx.sqlite.SQLiteConnection) argument;
        return VaultDao_Impl.runUpdateProgress(downloadedBytes, status, trackId, statement);
    }

    public VaultWriteFunction(int trackId, long downloadedBytes, java.lang.String status) { super(); this.downloadedBytes = downloadedBytes; this.status = status; this.trackId = trackId; }
}
