package collections

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import theme.AppColors

/** Composable slots of the collection rows, held once so every call site gets the same lambda. */
object CollectionsLambdas {
    /** The row's open button: a chevron, described as "打开". */
    @JvmField
    val openButtonIcon: @Composable () -> Unit = {
        Icon(Icons.Rounded.ChevronRight, contentDescription = "打开", tint = Color(AppColors.textSecondary.toULong()))
    }
}
