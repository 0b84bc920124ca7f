package com.dalvifen.sleep.data.vault;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlinx.coroutines.sync.Mutex;

import java.util.Set;

/**
 * Resume state for pruneVaultFiles; fields keep values that must survive each suspension, and
 * labelState records where to continue.
 */
public final class VaultContinuation extends ContinuationImpl {
        public int labelState;
        public Object result;

        public final VaultRepository vault;
        public VaultRepository owner;

        public Object key;
        public Set keys;
        public Mutex cursor;

     @Override
     public final Object invokeSuspend(Object value) {
         this.result = value;
         // Flags the continuation as resumed before re-entering the state machine.
         this.labelState |= Integer.MIN_VALUE;
         return PruneVaultFilesKt.pruneVaultFiles(vault, null, 0L, this);
     }

        public VaultContinuation(VaultRepository owner, ContinuationImpl completion) {
            super(completion);
            // Kept so invokeSuspend can re-enter pruneVaultFiles on the same repository.
            this.vault = owner;
        }


}
