// Library-name replacement: OkHttp's private Cookie.YEAR_PATTERN, read from the library by reflection.
package app.ui.util

import java.util.regex.Pattern
import okhttp3.Cookie

internal val Cookie.Companion.YEAR_PATTERN: Pattern
    get() = Cookie::class.java.getDeclaredField("YEAR_PATTERN").apply { isAccessible = true }.get(null) as Pattern
