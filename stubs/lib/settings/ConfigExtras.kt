// Stand-in for an unidentified library piece: settings.ConfigExtras is the extras that CryptoAdapter's build()
// makes empty and sets on a ConfigResult.
package settings

class ConfigExtras
