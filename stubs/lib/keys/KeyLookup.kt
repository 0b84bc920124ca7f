// Stand-in for an unidentified library interface: keys.KeyLookup is a lookup that CryptoAdapter both implements
// and calls on its target; nothing shows which library type it is.
package keys

interface KeyLookup {
    fun lookup(input: Any?): Any?
}
