// Stand-in: app.crypto.ProviderHelper stands for BouncyCastle's JcaJceHelper, whose createX(algorithm) members
// CryptoAdapter implements (partly) under other names; this holds the ones it overrides.
package app.crypto

import java.security.AlgorithmParameters
import java.security.KeyFactory
import java.security.MessageDigest
import java.security.SecureRandom
import java.security.Signature
import java.security.cert.CertificateFactory
import javax.crypto.Cipher
import javax.crypto.Mac
import javax.crypto.SecretKeyFactory

/**
 * JcaJceHelper's create methods declare NoSuchAlgorithmException and NoSuchProviderException;
 * these declare no checked exceptions, so Java implementations cannot throw them.
 */
interface ProviderHelper {
    fun getMac(algorithm: String): Mac
    fun createSignature(algorithm: String): Signature
    fun getDigest(algorithm: String): MessageDigest
    fun getSecureRandom(): SecureRandom
    fun getCertificateFactory(algorithm: String): CertificateFactory
    fun getCipher(algorithm: String): Cipher
    fun getAlgorithmParameters(algorithm: String): AlgorithmParameters
    fun getSecretKeyFactory(algorithm: String): SecretKeyFactory
    fun getKeyFactory(algorithm: String): KeyFactory
}
