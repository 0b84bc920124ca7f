// Library-name replacement: p1.v_2 stands for the empty MediaItem.DrmConfiguration.Builder that
// MediaItem.Builder holds; d is its scheme and e its license URI, both unset.
package p1

import android.net.Uri
import java.util.UUID

class v_2 {
    @JvmField val d: UUID? = null
    @JvmField val e: Uri? = null
}
