// Library-name replacement: app.content.ImageLoader is OkHttp's OkHttpClient (the app's image loader).
package app.content

typealias ImageLoader = okhttp3.OkHttpClient
