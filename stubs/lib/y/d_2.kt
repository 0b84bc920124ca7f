// Library-name replacement: y.d_2 is Compose foundation's RoundedCornerShape.
package y

import androidx.compose.foundation.shape.RoundedCornerShape

typealias d_2 = RoundedCornerShape
