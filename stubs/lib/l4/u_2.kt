// Library-name replacement: l4.u_2.a is kotlinx.serialization.json's internal printQuoted (the string written
// as a quoted, escaped JSON string).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package l4

import kotlinx.serialization.json.internal.printQuoted

object u_2 {
    @JvmStatic
    fun a(builder: StringBuilder, value: String) = builder.printQuoted(value)
}
