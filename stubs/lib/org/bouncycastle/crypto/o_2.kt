// Library-name replacement: org.bouncycastle.crypto.o_2 is BouncyCastle's CryptoServicesRegistrar; e is its
// private servicesConstraints, reached by reflection.
package org.bouncycastle.crypto

import java.util.concurrent.atomic.AtomicReference

object o_2 {
    @JvmField val e: AtomicReference<*> = CryptoServicesRegistrar::class.java.getDeclaredField("servicesConstraints")
        .apply { isAccessible = true }.get(null) as AtomicReference<*>
}
