package com.dalvifen.sleep.data.vault;

import C3.c_2;

import e4.a_2;

import java.util.Set;

/**
 * Resume state for VaultDao2.execute; fields keep values that must survive each suspension, and
 * labelState records where to continue.
 */
public final class VaultContinuation extends c_2 {
        public int labelState;
        public Object result;

        public final VaultDao2 vault;
        public VaultDao2 owner;

        public Object key;
        public Set keys;
        public a_2 cursor;

     @Override
     public final Object invokeSuspend(Object value) {
         this.result = value;
         // Flags the continuation as resumed before re-entering the state machine.
         this.labelState |= Integer.MIN_VALUE;
         return VaultDao2.execute(vault, (c_2)this);
     }

        public VaultContinuation(VaultDao2 owner, c_2 completion) {
            super(completion);
            // Kept so invokeSuspend can re-enter execute on the same DAO.
            this.vault = owner;
        }


}
