// Library-name replacement: e0.Q_2 is Compose UI graphics' Shape.
package e0

import androidx.compose.ui.graphics.Shape

typealias Q_2 = Shape
