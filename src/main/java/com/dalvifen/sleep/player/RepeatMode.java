/*
 * Enumerates three repeat modes; ordinals follow the declaration order.
 */
package com.dalvifen.sleep.player;

public enum RepeatMode {
    SEQUENCE,
    REPEAT_ALL,
    REPEAT_ONE,

}
