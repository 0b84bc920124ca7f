// Stand-in: media3.ExoMediaDrmStandIn is media3's ExoMediaDrm as profileinstaller.ProfileInstallerCallback
// implements it: the members of its DummyExoMediaDrm that the minifier kept, under their real names (the
// minifier's order of requiresSecureDecoder's parameters). The real interface has members that the copy does not
// implement, so it cannot implement it.
package media3

import androidx.media3.decoder.CryptoConfig
import androidx.media3.exoplayer.drm.ExoMediaDrm

interface ExoMediaDrmStandIn {
    fun release()
    fun restoreKeys(sessionId: ByteArray, keySetId: ByteArray)
    fun queryKeyStatus(sessionId: ByteArray): Map<*, *>
    fun closeSession(sessionId: ByteArray?)
    fun provideKeyResponse(scope: ByteArray, response: ByteArray): ByteArray
    fun getProvisionRequest(): ExoMediaDrm.ProvisionRequest
    fun provideProvisionResponse(response: ByteArray)
    fun getKeyRequest(scope: ByteArray, schemeDatas: List<*>, keyType: Int, optionalParameters: HashMap<*, *>): ExoMediaDrm.KeyRequest
    fun getCryptoType(): Int
    fun createCryptoConfig(sessionId: ByteArray): CryptoConfig
    fun setOnEventListener(listener: ExoMediaDrm.OnEventListener?)
    fun requiresSecureDecoder(mimeType: String, sessionId: ByteArray): Boolean
    fun openSession(): ByteArray
}
