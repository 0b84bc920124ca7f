// Library-name replacement: OkHttp's private Cookie.DAY_OF_MONTH_PATTERN, read from the library by reflection.
package app.ui.util

import java.util.regex.Pattern
import okhttp3.Cookie

internal val Cookie.Companion.DAY_OF_MONTH_PATTERN: Pattern
    get() = Cookie::class.java.getDeclaredField("DAY_OF_MONTH_PATTERN").apply { isAccessible = true }.get(null) as Pattern
