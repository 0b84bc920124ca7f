package app.profile

/**
 * The receiver c must be an AccountViewModel. e takes the old, new and confirm passwords in that
 * order.
 */
class ViewModelSubmit(arity: Int, owner: Class<*>, receiver: Any?, name: String, signature: String) :
    kotlin.jvm.internal.a_2(arity, owner, receiver, name, signature), K3.f_2 {
    override fun e(p0: Any?, p1: Any?, p2: Any?): Any? {
        val oldPassword = p0 as String
        val newPassword = p1 as String
        val confirmPassword = p2 as String
        val viewModel = this.c as AccountViewModel
        // Runs the password change in the view model's scope
        V3.x_2.u(
            androidx.lifecycle.N_2.i(viewModel),
            null,
            null,
            ChangePasswordTask(viewModel, oldPassword, newPassword, confirmPassword, null),
            3,
        )
        return w3.z_2.a
    }
}
