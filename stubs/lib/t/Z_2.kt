// Library-name replacement: t.Z_2 is Compose foundation's PaddingValues.
package t

import androidx.compose.foundation.layout.PaddingValues

typealias Z_2 = PaddingValues
