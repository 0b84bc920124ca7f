// Library-name replacement: t2.w_2 is profileinstaller's ProfileInstaller.DiagnosticsCallback with its members
// under the minified names: b(code, data) = onResultReceived, m() = onDiagnosticReceived (the minified form kept
// one diagnostic, the compressed profile).
package t2

import androidx.profileinstaller.ProfileInstaller
import java.io.Serializable

interface w_2 : ProfileInstaller.DiagnosticsCallback {
    fun b(i: Int, serializable: Serializable?)

    fun m()

    override fun onResultReceived(code: Int, data: Any?) = b(code, data as Serializable?)

    override fun onDiagnosticReceived(code: Int, data: Any?) = m()
}
