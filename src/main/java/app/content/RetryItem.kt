/*
 * Shows a load error inline for kind 0, else as a card; both retry through refresh.
 */
package app.content

import androidx.compose.runtime.Composable

@Composable
internal fun RetryItem(kind: Int, message: String, viewModel: CollectionsViewModel) = when (kind) {
    0 ->
        InlineError(message, viewModel::refresh)
    else ->
        StateCard("加载失败", message, "重新加载", true, viewModel::refresh)
}
