// Stand-in for an unidentified library interface that profileinstaller.ProfileInstallerCallback implements;
// the copy overrides no member of it.
package x2

interface c_2
