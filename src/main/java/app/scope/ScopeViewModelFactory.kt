@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.scope

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders
import kotlin.reflect.KClass

object ScopeViewModelFactory : ViewModelProvider.Factory {
    /**
     * Extras are ignored, and every requested class is built by JvmViewModelProviders.createViewModel
     * from its Java class.
     */
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: androidx.lifecycle.viewmodel.CreationExtras): T {
        @Suppress("UNCHECKED_CAST")
        return JvmViewModelProviders.createViewModel(modelClass.java)
    }
}
