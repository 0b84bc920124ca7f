/*
 * Opens a URL in a browser and shows a short toast when openUrlInBrowser reports that it could
 * not.
 */
package app.auth

import android.content.Context
import android.widget.Toast
import app.ui.util.openUrlInBrowser

internal class OpenUrlLambda(
    private val context: Context,
    private val kind: Int,
) : (String) -> Unit {
    override fun invoke(url: String) {
        if (!context.openUrlInBrowser(url)) {
            Toast.makeText(context, "未检测到可用浏览器", Toast.LENGTH_SHORT).show()
        }
    }
}
