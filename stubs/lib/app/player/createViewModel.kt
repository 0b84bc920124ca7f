// Library-name replacement: lifecycle's JvmViewModelProviders.createViewModel (internal).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.internal.JvmViewModelProviders

fun <T : ViewModel> createViewModel(modelClass: Class<T>): T = JvmViewModelProviders.createViewModel(modelClass)
