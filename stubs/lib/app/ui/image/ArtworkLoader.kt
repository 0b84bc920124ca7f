// Library-name replacement: app.ui.image.ArtworkLoader is OkHttp's OkHttpClient (the app's image loader).
package app.ui.image

typealias ArtworkLoader = okhttp3.OkHttpClient
