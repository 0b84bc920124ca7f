// Library-name replacement: R2.u_2 is Guava's failed future as the minifier built it (a future, then m(error) =
// setException); it is a Guava AbstractFuture.
package R2

import com.google.common.util.concurrent.AbstractFuture

class u_2<T> : AbstractFuture<T>() {
    fun m(error: Throwable) = setException(error)
}
