@file:JvmName("SharedUtils")

package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.theme.BorderSubtle
import components.SleepOption
import app.ui.theme.Text as TextColor

/** A thin divider between sections, in compiled form (changed first). */
fun SectionDivider(changed: Int, composer: Composer) {
    val body: @Composable () -> Unit = { HorizontalDivider(color = BorderSubtle) }
    @Suppress("UNCHECKED_CAST")
    (body as (Composer, Int) -> Unit)(composer, changed)
}

/** A row with a label and an action button. */
@Composable
fun ActionRow(text: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text, color = TextColor)
        TextButton(onClick = onClick) { Text("\u786e\u5b9a") }
    }
}

/** An option row without a hint ([SleepOption]). */
@Composable
fun OptionRow(label: String, selected: Boolean, onClick: () -> Unit) = SleepOption(label, selected, onClick = onClick)
