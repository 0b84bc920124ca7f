// Library-name replacement: K1.J_2 is media3's ParsableBitArray (b = bitsLeft, i = readBits,
// u = skipBits, h = readBit, t = skipBit).
@file:OptIn(UnstableApi::class)

package K1

import androidx.media3.common.util.ParsableBitArray
import androidx.media3.common.util.UnstableApi

typealias J_2 = ParsableBitArray

fun J_2.b(): Int = bitsLeft()

fun J_2.i(numBits: Int): Int = readBits(numBits)

fun J_2.u(numBits: Int) = skipBits(numBits)

fun J_2.h(): Boolean = readBit()

fun J_2.t() = skipBit()
