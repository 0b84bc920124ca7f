package app.profile

import android.content.Context
import com.dalvifen.sleep.data.remote.AppLatestReleaseDto
import okhttp3.OkHttpClient
import com.dalvifen.sleep.data.local.SessionStore
import java.io.File

/** 默认下载器：引用 [ApkDownloader.download]。参数：context / client / sessionStore / dto / onProgress。 */
internal val defaultDownloader: suspend (Context, OkHttpClient, SessionStore, AppLatestReleaseDto, (Float) -> Unit) -> File =
    ApkDownloader::download
