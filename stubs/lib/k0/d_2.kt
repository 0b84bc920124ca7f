// Library-name replacement: k0.d_2 is Compose UI's ImageVector.
package k0

import androidx.compose.ui.graphics.vector.ImageVector

typealias d_2 = ImageVector
