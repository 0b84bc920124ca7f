// Library-name replacement: R2.z_2 is Guava's ListenableFuture.
package R2

typealias z_2 = com.google.common.util.concurrent.ListenableFuture<*>
