// Stand-in for an unidentified library interface (A3 holds kotlin.coroutines names) that
// profileinstaller.ProfileInstallerCallback implements; the copy overrides no member of it.
package A3

interface h
