// Library-name replacement: kotlin.Unit's instance, read as the static field w3.z_2.a.
package w3

object z_2 {
    @JvmField val a: Unit = Unit
}
