/*
 * A coroutine continuation for LoginViewModel.fetchCaptcha. When it is resumed it hands itself
 * back to fetchCaptcha, so its fields carry that call's state across each suspension.
 */
package app.auth;

public final class FetchCaptchaContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public int label;
    public LoginViewModel owner;
    public Object result;
    public final LoginViewModel viewModel;
    public boolean flag;
    public long startTime;

    /**
     * completion is the caller's continuation, given to ContinuationImpl, which resumes it once
     * the whole call finishes.
     */
    public FetchCaptchaContinuation(LoginViewModel loginViewModel, kotlin.coroutines.jvm.internal.ContinuationImpl completion) {
        super(completion);
        this.viewModel = loginViewModel;
    }

    /**
     * Stores the resumed value and sets the top bit of label. Then re-enters fetchCaptcha with 0L
     * and false, not startTime or flag.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return viewModel.fetchCaptcha(0L, false, this);
    }
}
