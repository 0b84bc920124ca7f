/*
 * Hosts the app's Compose UI and turns an intent's open-full-player extra into a counter that the
 * home screen receives. On API 33 and up, onCreate asks for notification permission if it is not
 * granted. It counts a launch request only on a fresh start. It then either reuses a ComposeView
 * already in the content frame or creates one, setting view-tree owners before attaching it.
 * onNewIntent bumps the same counter for intents that arrive later, and the composition reads that
 * counter, so it sees each new value.
 */
package com.dalvifen.sleep

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner
import androidx.lifecycle.setViewTreeLifecycleOwner
import androidx.lifecycle.setViewTreeViewModelStoreOwner
import androidx.savedstate.findViewTreeSavedStateRegistryOwner
import androidx.savedstate.setViewTreeSavedStateRegistryOwner
import app.container.AppDependencies
import app.home.HomeRoot
import app.shell.AppShell

class MainActivity : ComponentActivity() {
    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity is started; the callback ignores the result, so a denial changes nothing here.
     */
    private val notificationPermissionLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { _ -> }

    // Incremented each time an intent asks to open the full player.
    @JvmField val fullPlayerRequests = mutableIntStateOf(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(
                    this,
                    Manifest.permission.POST_NOTIFICATIONS,
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                notificationPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
        // Skipping this on restore keeps a recreated activity from counting the same launch
        // request a second time.
        if (savedInstanceState == null) {
            intent?.takeIf {
                it.getBooleanExtra("com.dalvifen.sleep.extra.OPEN_FULL_PLAYER", false)
            }?.let { requestIntent ->
                requestIntent.removeExtra("com.dalvifen.sleep.extra.OPEN_FULL_PLAYER")
                // The extra is removed first so this intent cannot be counted twice; a launch with
                // the extra set to true moves the counter from 0 to 1.
                fullPlayerRequests.intValue += 1
            }
        }
        val appComponent = (application as NocturneApp).component
        // The count is read inside the composable lambda, so each later increment from onNewIntent
        // recomposes NocturneRoot with the new value.
        val appContent: @Composable () -> Unit = {
            NocturneRoot(
                container = appComponent,
                fullPlayerRequests = fullPlayerRequests.intValue,
            )
        }
        // If the content frame already holds a ComposeView, its content is replaced and onCreate
        // returns early, skipping the owner setup and setContentView below.
        window.decorView
            .findViewById<ViewGroup>(android.R.id.content)
            ?.getChildAt(0)
            ?.let { existingContent ->
                (existingContent as? ComposeView)?.apply {
                    // Clearing the parent context makes the view take its composition context from
                    // its window instead of from a previously set parent.
                    setParentCompositionContext(null)
                    setContent(appContent)
                    return
                }
            }
        val content = ComposeView(this)
        content.apply {
            setParentCompositionContext(null)
            setContent(appContent)
        }
        // Owners are set before setContentView so the ComposeView finds a lifecycle, ViewModel
        // store and saved-state registry when it attaches; owners that are already present are
        // kept.
        window.decorView.let { decorView ->
            if (decorView.findViewTreeLifecycleOwner() == null) {
                decorView.setViewTreeLifecycleOwner(this)
            }
            if (decorView.findViewTreeViewModelStoreOwner() == null) {
                decorView.setViewTreeViewModelStoreOwner(this)
            }
            if (decorView.findViewTreeSavedStateRegistryOwner() == null) {
                decorView.setViewTreeSavedStateRegistryOwner(this)
            }
        }
        setContentView(
            content,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            )
        )
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // setIntent makes later getIntent calls return this intent rather than the launch intent.
        setIntent(intent)
        if (intent.getBooleanExtra("com.dalvifen.sleep.extra.OPEN_FULL_PLAYER", false)) {
            intent.removeExtra("com.dalvifen.sleep.extra.OPEN_FULL_PLAYER")
            fullPlayerRequests.intValue += 1
        }
    }
}

/** The app's root: the home shell inside the app theme. */
@Composable
fun NocturneRoot(container: AppDependencies, fullPlayerRequests: Int) {
    AppShell.Content { HomeRoot(container, fullPlayerRequests) }
}
