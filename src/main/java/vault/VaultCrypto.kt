package vault

/** Vault 文件的 AES-CTR 计数器：第 blockIndex 个 16 字节块的计数器 = iv + blockIndex（128 位大端）。 */
object VaultCrypto {
    fun counterIv(blockIndex: Long, iv: ByteArray): ByteArray {
        val counter = iv.copyOf()
        var carry = blockIndex
        var i = counter.size - 1
        var add = 0
        while (i >= 0 && (carry != 0L || add != 0)) {
            val sum = (counter[i].toInt() and 0xFF) + (carry and 0xFF).toInt() + add
            counter[i] = sum.toByte()
            add = sum ushr 8
            carry = carry ushr 8
            i--
        }
        return counter
    }
}
