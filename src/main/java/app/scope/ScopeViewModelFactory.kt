package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.player.createViewModel
import kotlin.reflect.KClass

object ScopeViewModelFactory : ViewModelProvider.Factory {
    /**
     * Extras are ignored, and every requested class is built by createViewModel from its Java
     * class.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return createViewModel(modelClass.java)
    }
}
