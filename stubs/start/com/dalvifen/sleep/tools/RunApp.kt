/*
 * main turns on native graphics before handing AppScreen to JUnitCore, and exits with 0 only when
 * that test passes. show() saves the server's base URL before the activity is built, idles the
 * main looper thirty times, then searches the decor view depth-first for the first ViewRootForTest
 * and prints each semantics node recursively, indented by depth.
 */
package com.dalvifen.sleep.tools

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.dalvifen.sleep.MainActivity
import com.dalvifen.sleep.NocturneApp
import com.dalvifen.sleep.server.NocturneServer
import device.AndroidKeyStoreStandIn
import java.io.File
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Start runner (the device's part, under Robolectric): `./build.sh -o test-compile exec:exec@run-app`.
 * Starts the stand-in server, points the stored base URL at it, launches NocturneApp and
 * MainActivity, prints the semantics tree (what a user would see) and writes target/app-screen.png.
 * Robolectric only runs inside its JUnit runner, so main() hands this class to JUnitCore.
 */
fun main(args: Array<String>) {
    // real drawing needs Robolectric's native runtime: nativeruntime-dist-compat 1.0.19 ships it
    // for Linux x86_64 only, so on Arm only the semantics tree is printed
    val x86 = System.getProperty("os.arch") in setOf("amd64", "x86_64")
    if (x86 && System.getProperty("robolectric.graphicsMode") == null) System.setProperty("robolectric.graphicsMode", "NATIVE")
    val result = JUnitCore().run(AppScreen::class.java)
    result.failures.forEach { System.err.println(it.trace) }
    System.exit(if (result.wasSuccessful()) 0 else 1)
}

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
class AppScreen {
    @Test
    fun show() {
        val server = NocturneServer()
        AndroidKeyStoreStandIn.install()
        (RuntimeEnvironment.getApplication() as NocturneApp).component.preferences.saveBaseUrl(server.baseUrl)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // the screen loads its config and captcha from the server: let those answers arrive
        repeat(30) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(100) }
        val decor = controller.get().window.decorView
        val root = find(decor) ?: error("no compose root")
        println("---- semantics tree ----")
        dump(root.semanticsOwner.rootSemanticsNode, 0)
        if (System.getProperty("robolectric.graphicsMode") != "NATIVE") {
            println("---- no screenshot: graphics mode is not NATIVE")
            return
        }
        val bmp = Bitmap.createBitmap(decor.width.coerceAtLeast(1), decor.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        decor.draw(Canvas(bmp))
        val out = File(System.getProperty("app.screenshot", "target/app-screen.png"))
        out.outputStream().use { bmp.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("---- screenshot ${bmp.width}x${bmp.height} -> ${out.absolutePath}")
    }

    private fun find(v: View): ViewRootForTest? {
        if (v is ViewRootForTest) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
        return null
    }

    private fun dump(n: SemanticsNode, depth: Int) {
        val text = n.config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text }
        val tag = n.config.getOrNull(SemanticsProperties.TestTag)
        println("  ".repeat(depth) + "node#${n.id} ${n.boundsInRoot}" + (text?.let { " text=\"$it\"" } ?: "") + (tag?.let { " tag=$it" } ?: ""))
        n.children.forEach { dump(it, depth + 1) }
    }
}
