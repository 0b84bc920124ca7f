// Library-name replacement: t.O_2 is Compose foundation's FlowRowScope (receiver of the chip rows).
package t

import androidx.compose.foundation.layout.FlowRowScope

typealias O_2 = FlowRowScope
