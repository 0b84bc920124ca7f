package com.dalvifen.sleep.data.vault;

/**
 * Has no members and holds no state or behaviour.
 */
public final class VaultSupport {
}
