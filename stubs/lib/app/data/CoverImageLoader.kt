// Library-name replacement: app.data.CoverImageLoader is OkHttp's OkHttpClient (the app's image loader).
package app.data

typealias CoverImageLoader = okhttp3.OkHttpClient
