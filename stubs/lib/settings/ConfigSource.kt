// Stand-in for an unidentified library piece: settings.ConfigSource is the source whose entries CryptoAdapter's
// build() hands to a ConfigResult; nothing shows which library type it is.
package settings

interface ConfigSource {
    fun entries(): Collection<Any?>
}
