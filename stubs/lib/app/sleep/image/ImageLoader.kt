// Library-name replacement: app.sleep.image.ImageLoader is OkHttp's OkHttpClient (the app's image loader).
package app.sleep.image

typealias ImageLoader = okhttp3.OkHttpClient
