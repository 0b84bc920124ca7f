// Library-name replacement: compiled.Icons holds the cache fields of material-icons-extended's rounded
// icons (the private _name field behind each Icons.Rounded.Name getter), which the compiled-form icon
// getters of the project read and fill: each one is built on first use with Graphics.ImageVectorBuilder
// or ImageVector.Builder under its name ("Rounded.ArrowUpward", ...) and kept here.
package compiled

import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Unlike the library's private cache fields, these are public and writable from any code.
 */
object Icons {
    /** Rounded.ArrowUpward */
    @JvmField var _arrowUpward: ImageVector? = null

    /** Rounded.ClearAll */
    @JvmField var _clearAll: ImageVector? = null

    /** Rounded.Headphones */
    @JvmField var _headphones: ImageVector? = null

    /** Rounded.History */
    @JvmField var _history: ImageVector? = null

    /** Rounded.KeyboardArrowDown */
    @JvmField var _keyboardArrowDown: ImageVector? = null

    /** Rounded.SkipPrevious */
    @JvmField var _skipPrevious: ImageVector? = null

    /** Rounded.SkipNext */
    @JvmField var _skipNext: ImageVector? = null

    /** Rounded.Visibility */
    @JvmField var _visibility: ImageVector? = null

    /** Rounded.VisibilityOff */
    @JvmField var _visibilityOff: ImageVector? = null
}
