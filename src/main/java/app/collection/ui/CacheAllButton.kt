/*
 * Draws the icon and label of a cache-all control as RowScope content, so the caller supplies the
 * enclosing Row, such as a button's content slot. Two flags give three icon states, while the text
 * has only two.
 */
package app.collection.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CloudDone
import androidx.compose.material.icons.filled.CloudDownload
import androidx.compose.material.icons.filled.Downloading
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@Composable
fun RowScope.CacheAllButton(
    isAllCached: Boolean,
    isVip: Boolean
) {
    // isAllCached takes priority over isVip. The label below depends only on
    // isAllCached, and the icon has no content description because that label names the action.
    Icon(
        if (isAllCached) Icons.Default.CloudDone
        else if (isVip) Icons.Default.Downloading
        else Icons.Default.CloudDownload,
        contentDescription = null,
        modifier = Modifier.size(17.dp)
    )
    Spacer(modifier = Modifier.width(6.dp))
    // The label stays on one line so the 17 dp icon and the text sit side by side. Because only
    // isAllCached picks the text, a VIP user sees the same label as others until everything is
    // cached.
    Text(
        text = if (isAllCached) "已缓存全集" else "缓存全集",
        fontWeight = FontWeight.SemiBold,
        maxLines = 1,
        style = MaterialTheme.typography.labelMedium
    )
}
