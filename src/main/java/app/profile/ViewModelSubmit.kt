package app.profile

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

/**
 * The receiver must be an AccountViewModel. invoke takes the old, new and confirm passwords in that
 * order.
 */
class ViewModelSubmit(arity: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.FunctionReferenceImpl(arity, receiver, owner, name, signature, 0), (Any?, Any?, Any?) -> Any? {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val oldPassword = p0 as String
        val newPassword = p1 as String
        val confirmPassword = p2 as String
        val viewModel = this.receiver as AccountViewModel
        // Runs the password change in the view model's scope
        viewModel.viewModelScope.launch(
            block = ChangePasswordAction(viewModel, oldPassword, newPassword, confirmPassword)::invoke,
        )
        return Unit
    }
}
