// Stand-in: media3.DrmConfigurationBuilder is the empty MediaItem.DrmConfiguration.Builder that
// MediaItem.Builder holds (the library keeps that constructor and both fields private); scheme and
// licenseUri are unset.
package media3

import android.net.Uri
import java.util.UUID

class DrmConfigurationBuilder {
    @JvmField val scheme: UUID? = null
    @JvmField val licenseUri: Uri? = null
}
