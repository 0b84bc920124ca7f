// Library-name replacement: OkHttp's private Cookie.TIME_PATTERN, read from the library by reflection.
package app.ui.util

import java.util.regex.Pattern
import okhttp3.Cookie

internal val Cookie.Companion.TIME_PATTERN: Pattern
    get() = Cookie::class.java.getDeclaredField("TIME_PATTERN").apply { isAccessible = true }.get(null) as Pattern
