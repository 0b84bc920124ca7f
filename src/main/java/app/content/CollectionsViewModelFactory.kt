package app.content

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import com.dalvifen.sleep.data.remote.NocturneApi

fun CollectionsViewModel.Companion.factory(api: NocturneApi): ViewModelProvider.Factory =
    viewModelFactory { initializer { CollectionsViewModel(api) } }
