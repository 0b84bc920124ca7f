/*
 * Declares an empty final class with no fields or methods.
 */
package com.dalvifen.sleep.player;

public final class PlayerUtils {
}
