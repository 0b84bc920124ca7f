/*
 * Binds an int value to one of three VaultDao_Impl calls, chosen by kind, and runs it on the
 * SQLiteConnection passed to invoke. Kinds 0, 1 and 2 pass value and the connection to
 * runDeleteById, runGetByIdBlocking and runGetById respectively and return their result.
 */
package com.dalvifen.sleep.data.vault;

public final class VaultIndexedFunction implements kotlin.jvm.functions.Function1<Object, Object> {


    public final int value;
    public final int kind;

    @Override
    public final Object invoke(Object argument) {
        androidx.sqlite.SQLiteConnection statement;
        switch (this.kind) {
            case 0:
                 statement = (androidx.sqlite.SQLiteConnection) argument;
                 return VaultDao_Impl.runDeleteById(value, statement);
            case 1:
                  statement = (androidx.sqlite.SQLiteConnection) argument;
                return VaultDao_Impl.runGetByIdBlocking(value, statement);
            case 2:
                  statement = (androidx.sqlite.SQLiteConnection) argument;
                return VaultDao_Impl.runGetById(value, statement);

        }
        ((Integer) argument).intValue();
        // Reached only for kinds outside 0–2. The cast just above throws ClassCastException first
        // when the argument is not an Integer.
        throw new IndexOutOfBoundsException("Collection doesn't contain element at index " + value + ".");
    }

    public VaultIndexedFunction(int value, int kind) { super(); this.kind = kind; this.value = value; }
}
