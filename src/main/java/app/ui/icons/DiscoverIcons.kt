/*
 * Names rounded Material icons for the discover screen as getter properties, so each read returns
 * the Icons entry and nothing is stored here.
 */
package app.ui.icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.rounded.KeyboardArrowRight
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Refresh
import androidx.compose.material.icons.rounded.SupportAgent
import androidx.compose.ui.graphics.vector.ImageVector

// Icons the discover screen and its support row show.
val RetryIcon: ImageVector get() = Icons.Rounded.Refresh
val ContactIcon: ImageVector get() = Icons.Rounded.SupportAgent
/**
 * CopiedIcon is the filled check circle, not the plain check that CheckIcon uses.
 */
val CopiedIcon: ImageVector get() = Icons.Rounded.CheckCircle
/**
 * The AutoMirrored arrow flips to point left in right-to-left layouts.
 */
val ArrowIcon: ImageVector get() = Icons.AutoMirrored.Rounded.KeyboardArrowRight
