// Library-name replacement: n4.G is OkHttp's TlsVersion.
package n4

typealias G = okhttp3.TlsVersion
