package com.dalvifen.sleep.data.vault;

/**
 * One class for three track-id calls chosen by kind: 0 deletes, 1 reads blocking, 2 reads
 * suspending.
 */
public final class VaultIndexedFunction implements K3.c_2 {


    public final int value;
    public final int kind;

    @Override
    public final Object b(Object argument) {
        F2.a_2 statement;
        switch (this.kind) {
            case 0:
                 statement = (F2.a_2) argument;
                 return VaultDao_Impl.runDeleteById((int) value, statement);
            case 1:
                  statement = (F2.a_2) argument;
                return VaultDao_Impl.runGetByIdBlocking(value, statement);
            case 2:
                  statement = (F2.a_2) argument;
                return VaultDao_Impl.runGetById(value, statement);

        }
        ((Integer) argument).intValue();
        // Reached only for an unknown kind, which reports value as the missing index.
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + ((int) value) + ".");
    }

    public VaultIndexedFunction(int value, int kind) { super(); this.kind = kind; this.value = value; }
}
