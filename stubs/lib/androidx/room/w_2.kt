// Library-name replacement: androidx.room.w_2 stands for kotlin's Function1 taking a Float
// (the sleep timer's volume callback); b(x) is invoke(x).
package androidx.room

typealias w_2 = (Float) -> Unit

fun w_2.b(value: Float) = invoke(value)
