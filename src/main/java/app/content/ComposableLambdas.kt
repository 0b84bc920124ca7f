/*
 * Holds reusable composable lambdas for list footers and retry buttons, kept as object fields so
 * the same instances can be passed into row and lazy-list slots. The RowScope ones are button
 * contents, and the LazyItemScope ones fill list items while data loads.
 */
package app.content

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.LoadingIndicator
import app.ui.icons.RetryIcon
import app.ui.theme.ColorPalette

internal object ComposableLambdas {
    /**
     * Shows an accent-tinted retry icon, a 6 dp gap and a label, laid out as the content of a
     * footer button that retries loading the next page.
     */
    val loadMoreErrorButton: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = RetryIcon,
            contentDescription = null,
            modifier = Modifier.size(16.dp),
            tint = ColorPalette.Accent
        )
        Spacer(modifier = Modifier.width(6.dp))
        Text(
            text = "加载更多失败，点击重试",
            color = ColorPalette.Accent,
            style = MaterialTheme.typography.labelMedium
        )
    }
    val retryButton: @Composable RowScope.() -> Unit = {
        Text(
            text = "重试",
            color = ColorPalette.Accent
        )
    }
    /**
     * Delegates to the shared LoadingIndicator component.
     */
    val placeholderItem: @Composable LazyItemScope.() -> Unit = {
        LoadingIndicator()
    }
    /**
     * Shows a small 22 dp accent spinner centred across the full width with 16 dp of vertical
     * padding, suited to a footer while more items load.
     */
    val loadingItem: @Composable LazyItemScope.() -> Unit = {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = 16.dp),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator(
                modifier = Modifier.size(22.dp),
                color = ColorPalette.Accent,
                strokeWidth = 2.dp
            )
        }
    }
}
