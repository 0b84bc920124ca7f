// Library-name replacement: n4.x_2 is OkHttp's Protocol; c is its name ("http/1.1"), which toString gives.
package n4

typealias x_2 = okhttp3.Protocol

val x_2.c: String get() = toString()
