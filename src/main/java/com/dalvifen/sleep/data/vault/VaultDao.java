package com.dalvifen.sleep.data.vault;

import A3.d_2;

import java.util.List;

import w3.z_2;

/**
 * Vault row storage. Methods taking a continuation suspend; the Blocking variants return their
 * result directly on the calling thread.
 */
public interface VaultDao {

    public abstract Object upsert(VaultTrackEntity row, d_2<? super z_2> continuation);

    public abstract Object updateProgress(int trackId, long stagedBytes, String updatedAt,
            d_2<? super z_2> continuation);

    public abstract Object markReady(int trackId, long totalBytes, float durationSeconds, String localPath,
            d_2<? super z_2> continuation);

    public abstract Object markFailed(int trackId, String reason, d_2<? super z_2> continuation);

    /**
     * The status to reset is passed in, not fixed here.
     */
    public abstract Object resetStaleInProgress(String status, d_2<? super z_2> continuation);

    public abstract List<VaultTrackEntity> getAllBlocking();

    public abstract VaultTrackEntity getByIdBlocking(int trackId);

    public abstract Object getById(int trackId, d_2<? super VaultTrackEntity> continuation);

    public abstract Object deleteById(int trackId, d_2<? super z_2> continuation);

    public abstract Object deleteAll(d_2<? super z_2> continuation);

    public abstract Y3.e_2 observeAll();
}
