package app.profile

/**
 * The receiver c must be an AccountViewModel. e takes the old, new and confirm passwords in that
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
        V3.x_2.u(
            androidx.lifecycle.N_2.i(viewModel),
            null,
            null,
            ChangePasswordAction(viewModel, oldPassword, newPassword, confirmPassword)::invoke,
            3,
        )
        return w3.z_2.a
    }
}
