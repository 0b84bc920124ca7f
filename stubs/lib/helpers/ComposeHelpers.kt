// Library-name replacement: helpers.ComposeHelpers is OkHttp's OkHttpClient (the app's image loader).
package helpers

typealias ComposeHelpers = okhttp3.OkHttpClient
