package app.profile

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.local.SessionStore
import com.dalvifen.sleep.data.remote.NocturneApi
import okhttp3.OkHttpClient

fun AccountViewModel.Companion.factory(
    api: NocturneApi,
    sessionStore: SessionStore,
    okHttpClient: OkHttpClient,
    onEqualizerChanged: (Boolean) -> Unit,
): ViewModelProvider.Factory =
    viewModelFactory { initializer { AccountViewModel(api, sessionStore, okHttpClient, onEqualizerChanged) } }
