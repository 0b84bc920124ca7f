/*
 * Small composables for the profile screen: a title, logout button contents, a snackbar and a
 * cancel label, with text colors taken from ColorPalette. ProfileComposables holds some of them as
 * @JvmField lambdas, so every caller reads the same lambda instance straight from a field.
 */
package app.profile

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.Logout
import androidx.compose.material.icons.rounded.ContentPaste
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import app.theme.ColorPalette

@Composable
internal fun LazyItemScope.profileTitleItem() {
    Text(
        "我的",
        color = ColorPalette.textPrimary,
        style = MaterialTheme.typography.headlineMedium,
    )
}

@Composable
internal fun RowScope.outlinedLogoutButton() {
    // The icon has no content description because the text next to it already labels the button.
    Icon(Icons.AutoMirrored.Rounded.Logout, null, modifier = Modifier.size(18.dp))
    Spacer(Modifier.width(8.dp))
    Text("退出登录", fontWeight = FontWeight.SemiBold, style = MaterialTheme.typography.titleMedium)
}

/**
 * Holds only the text, without the icon that outlinedLogoutButton adds.
 */
@Composable
internal fun RowScope.filledLogoutButton() {
    Text("退出登录", fontWeight = FontWeight.SemiBold)
}

/**
 * Renders the given SnackbarData with ColorPalette's surface and primary text colors.
 */
@Composable
internal fun dialogContent(data: SnackbarData) {
    Snackbar(
        snackbarData = data,
        containerColor = ColorPalette.surface,
        contentColor = ColorPalette.textPrimary,
    )
}

@Composable
internal fun RowScope.cancelButton() {
    Text("取消", color = ColorPalette.textSecondary)
}

/** The list items and button contents that the compiled profile parts pass by reference. */
object ProfileComposables {
    @JvmField
    val titleItem: @Composable LazyItemScope.() -> Unit = { profileTitleItem() }

    /** The logout dialog's buttons: cancel, then the filled confirm. */
    @JvmField
    val cancelContent: @Composable RowScope.() -> Unit = { cancelButton() }

    @JvmField
    val confirmContent: @Composable RowScope.() -> Unit = { filledLogoutButton() }

    /** The card code field's paste button. */
    @JvmField
    val actionContent: @Composable () -> Unit = { Icon(Icons.Rounded.ContentPaste, "粘贴") }
}
