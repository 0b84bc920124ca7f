// Library-name replacement: bouncycastle.CryptoServicesRegistrar.servicesConstraints is BouncyCastle
// CryptoServicesRegistrar's private field of that name, reached by reflection (outside BouncyCastle's signed
// packages).
package bouncycastle

import java.util.concurrent.atomic.AtomicReference

object CryptoServicesRegistrar {
    @JvmField val servicesConstraints: AtomicReference<*> = org.bouncycastle.crypto.CryptoServicesRegistrar::class.java
        .getDeclaredField("servicesConstraints").apply { isAccessible = true }.get(null) as AtomicReference<*>
}
