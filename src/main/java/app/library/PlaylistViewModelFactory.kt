package app.library

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.remote.NocturneApi

fun PlaylistViewModel.Companion.factory(api: NocturneApi): ViewModelProvider.Factory =
    viewModelFactory { initializer { PlaylistViewModel(api) } }
