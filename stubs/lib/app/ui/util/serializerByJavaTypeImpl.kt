// Library-name replacement: kotlinx.serialization's private serializerByJavaTypeImpl, reached in
// the library by reflection.
package app.ui.util

import java.lang.reflect.Type
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.SerializersModule

/**
 * Looks the method up on every call; a failure inside it arrives wrapped in
 * InvocationTargetException rather than as the library throws it.
 */
@Suppress("UNCHECKED_CAST")
internal fun SerializersModule.serializerByJavaTypeImpl(type: Type, failOnMissingTypeArgSerializer: Boolean): KSerializer<Any?>? =
    Class.forName("kotlinx.serialization.SerializersKt__SerializersJvmKt")
        .getDeclaredMethod(
            "serializerByJavaTypeImpl\$SerializersKt__SerializersJvmKt",
            SerializersModule::class.java, Type::class.java, Boolean::class.javaPrimitiveType,
        )
        .apply { isAccessible = true }
        .invoke(null, this, type, failOnMissingTypeArgSerializer) as KSerializer<Any?>?
