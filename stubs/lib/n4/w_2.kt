// Library-name replacement: okhttp3.OkHttpClient.
package n4

typealias w_2 = okhttp3.OkHttpClient
