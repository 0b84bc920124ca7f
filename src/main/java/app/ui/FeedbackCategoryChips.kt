/*
 * Renders a FilterChip for each entry of feedbackCategories; the caller owns category, which holds
 * the one selected option.
 */
package app.ui

import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.profile.feedbackCategories

/** One chip per feedback category; a tap selects it into [category]. */
@Composable
fun FeedbackCategoryChips(category: MutableState<String>, enabled: Boolean) {
    // Selection compares strings, so if category.value matches no option then no chip shows as
    // selected; enabled = false turns off every chip's tap.
    feedbackCategories.forEach { option ->
        FilterChip(
            selected = option == category.value,
            onClick = { category.value = option },
            label = { Text(option) },
            enabled = enabled,
        )
    }
}
