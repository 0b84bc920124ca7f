/*
 * A coroutine continuation for the static LoginViewModel.fetchPublicConfig. When it is resumed it
 * passes itself back together with viewModel, so its fields carry that call's state across
 * suspensions.
 */
package app.auth;

public final class FetchPublicConfigContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public LoginViewModel owner;
    public Object result;
    public final LoginViewModel viewModel;
    public long startTime;
    public int state;

    /**
     * completion is the caller's continuation, which ContinuationImpl resumes once the call
     * completes.
     */
    public FetchPublicConfigContinuation(LoginViewModel loginViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = loginViewModel;
    }

    /**
     * Stores the resumed value and sets the top bit of state. Then re-enters fetchPublicConfig
     * with 0L and this object.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.state |= Integer.MIN_VALUE;
        return LoginViewModel.fetchPublicConfig(this.viewModel, 0L, this);
    }
}
