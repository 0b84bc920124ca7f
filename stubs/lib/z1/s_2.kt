// Stand-in for media3's ExoMediaDrm as profileinstaller.ProfileInstallerCallback implements it (the members of
// its DummyExoMediaDrm that the minifier kept, under their minified names: a release, c restoreKeys,
// f queryKeyStatus, g closeSession, h provideKeyResponse, i getProvisionRequest, j provideProvisionResponse,
// k getKeyRequest, l getCryptoType, o createCryptoConfig, p setOnEventListener, q requiresSecureDecoder,
// r openSession). The real interface has members that the copy does not implement, so it cannot implement it.
package z1

interface s_2 {
    fun a()
    fun c(bs: ByteArray, bs1: ByteArray)
    fun f(bs: ByteArray): Map<*, *>
    fun g(bs: ByteArray?)
    fun h(bs: ByteArray, bs1: ByteArray): ByteArray
    fun i(): r_2
    fun j(bs: ByteArray)
    fun k(bs: ByteArray, list: List<*>, i: Int, map: HashMap<*, *>): q_2
    fun l(): Int
    fun o(bs: ByteArray): v1.a_2
    fun p(listener: c_2?)
    fun q(s: String, bs: ByteArray): Boolean
    fun r(): ByteArray
}
