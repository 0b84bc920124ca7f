/*
 * A no-argument callback that acts on a LoginViewModel: kind 0 starts a captcha fetch, and any
 * other kind switches the selected tab to login.
 */
package app.auth;

import kotlin.Unit;

public final class NavigationAction implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final LoginViewModel owner;

    public NavigationAction(LoginViewModel owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                owner.launchCaptchaFetch();
                return Unit.INSTANCE;
            default:
                owner.selectTab(AuthMode.LOGIN);
        }
        return Unit.INSTANCE;
    }
}
