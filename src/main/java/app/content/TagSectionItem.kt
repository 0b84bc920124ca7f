package app.content

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import com.dalvifen.sleep.data.remote.TagDto
import app.ui.theme.ColorPalette

// kind 0 renders the "UP 主" tag section, any other kind the "风格" section.
@Composable
internal fun TagSectionItem(kind: Int, tags: List<TagDto>, viewModel: CollectionsViewModel, uiState: State<DiscoverUiState>) = when (kind) {
    // Both sections read the same selectedTagIds set and report to the same toggleTag, differing
    // only in title and colour.
    0 ->
        TagSection("UP 主", tags, uiState.value.selectedTagIds, ColorPalette.Accent, viewModel::toggleTag)
    else ->
        TagSection("风格", tags, uiState.value.selectedTagIds, ColorPalette.AccentSecondary, viewModel::toggleTag)
}
