/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalvifen.sleep.data.vault;

public final class VaultHelper {
}
