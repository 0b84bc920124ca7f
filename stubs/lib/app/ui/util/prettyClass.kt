// Library-name replacement: kotlinx.serialization's private prettyClass, reached in the library by
// reflection.
package app.ui.util

import java.lang.reflect.Type

/**
 * Looks the method up on every call; a failure inside it arrives wrapped in
 * InvocationTargetException rather than as the library throws it.
 */
internal fun Type.prettyClass(): Class<*> =
    Class.forName("kotlinx.serialization.SerializersKt__SerializersJvmKt")
        .getDeclaredMethod("prettyClass\$SerializersKt__SerializersJvmKt", Type::class.java)
        .apply { isAccessible = true }
        .invoke(null, this) as Class<*>
