// Library-name replacement: PublicSuffixDatabase.e is OkHttp's PublicSuffixDatabase.Companion, read only to
// load the class before its binary search runs.
package okhttp3.internal.publicsuffix

val PublicSuffixDatabase.Companion.e get() = this
