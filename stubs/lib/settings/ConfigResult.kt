// Stand-in for an unidentified library piece: settings.ConfigResult is what CryptoAdapter's build() returns, with
// the source's entries as values and its extras.
package settings

class ConfigResult {
    var values: Collection<Any?>? = null
    var extras: ConfigExtras? = null
}
