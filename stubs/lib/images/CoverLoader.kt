// Library-name replacement: images.CoverLoader is OkHttp's OkHttpClient (the app's image loader).
package images

typealias CoverLoader = okhttp3.OkHttpClient
