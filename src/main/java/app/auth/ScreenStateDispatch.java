/*
 * A two-argument Compose callback that redraws RegisterForm from a full snapshot of the
 * registration screen. The snapshot holds the server address, the public config, the typed
 * username, email, captcha and invite values, flags for required fields and for submission, an
 * error message and ten handlers. RegisterForm's changed bits are split over three masks, stored
 * as changed, changed1 and changed2. kind comes from the caller, but both branches of invoke make
 * the same call, so every kind draws the same form.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import com.dalvifen.sleep.data.remote.PublicConfigDto;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenStateDispatch implements kotlin.jvm.functions.Function2 {
    public final int kind;
    /**
     * First of the three masks, and the only one whose bit 0 is set before the call.
     */
    public final int changed;
    /**
     * changed1 and changed2 go through updateChangedFlags unchanged and fill the second and third
     * mask positions.
     */
    public final int changed1;
    public final int changed2;
    public final String serverUrl;
    public final PublicConfigDto publicConfig;
    public final String username;
    public final String email;
    public final boolean emailRequired;
    public final String captchaId;
    public final boolean inviteRequired;
    public final String inviteCode;
    public final String captchaAnswer;
    public final boolean isSubmitting;
    public final String errorMessage;
    /**
     * The handlers ending in Change each take one argument. onNext, onPasswordToggle, the two
     * refresh handlers and onSubmit take none.
     */
    public final kotlin.jvm.functions.Function1 onUsernameChange;
    public final kotlin.jvm.functions.Function1 onEmailChange;
    public final kotlin.jvm.functions.Function0 onNext;
    public final kotlin.jvm.functions.Function1 onPasswordChange;
    public final kotlin.jvm.functions.Function0 onPasswordToggle;
    public final kotlin.jvm.functions.Function1 onCaptchaChange;
    public final kotlin.jvm.functions.Function0 onCaptchaRefresh;
    public final kotlin.jvm.functions.Function1 onInviteChange;
    public final kotlin.jvm.functions.Function0 onInviteRefresh;
    public final kotlin.jvm.functions.Function0 onSubmit;

    /**
     * kind is the last parameter, and the three masks come right before it in the order
     * RegisterForm expects.
     */
    public ScreenStateDispatch(String serverUrl, PublicConfigDto publicConfig, String username, String email, boolean emailRequired, String captchaId, boolean inviteRequired, String inviteCode, String captchaAnswer, boolean isSubmitting, String errorMessage, kotlin.jvm.functions.Function1 onUsernameChange, kotlin.jvm.functions.Function1 onEmailChange, kotlin.jvm.functions.Function0 onNext, kotlin.jvm.functions.Function1 onPasswordChange, kotlin.jvm.functions.Function0 onPasswordToggle, kotlin.jvm.functions.Function1 onCaptchaChange, kotlin.jvm.functions.Function0 onCaptchaRefresh, kotlin.jvm.functions.Function1 onInviteChange, kotlin.jvm.functions.Function0 onInviteRefresh, kotlin.jvm.functions.Function0 onSubmit, int changed, int changed1, int changed2, int kind) {
        this.kind = kind;
        this.serverUrl = serverUrl;
        this.publicConfig = publicConfig;
        this.username = username;
        this.email = email;
        this.emailRequired = emailRequired;
        this.captchaId = captchaId;
        this.inviteRequired = inviteRequired;
        this.inviteCode = inviteCode;
        this.captchaAnswer = captchaAnswer;
        this.isSubmitting = isSubmitting;
        this.errorMessage = errorMessage;
        this.onUsernameChange = onUsernameChange;
        this.onEmailChange = onEmailChange;
        this.onNext = onNext;
        this.onPasswordChange = onPasswordChange;
        this.onPasswordToggle = onPasswordToggle;
        this.onCaptchaChange = onCaptchaChange;
        this.onCaptchaRefresh = onCaptchaRefresh;
        this.onInviteChange = onInviteChange;
        this.onInviteRefresh = onInviteRefresh;
        this.onSubmit = onSubmit;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        // The cast runs before the switch, so an argument that is not a Composer fails for every
        // kind.
        Composer composer1 = (Composer) composer;
        int updated;
        int updated1;
        int updated2;
        switch (kind) {
            case 0:
                // Only changed is ORed with 1. For example, changed 0 becomes 1, while changed1
                // and changed2 go to updateChangedFlags as they are.
                updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                updated1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                updated2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                // The arguments follow the constructor's field order, then the composer, then the
                // three derived masks. For example, changed 2, changed1 0 and changed2 4 reach
                // RegisterForm as updateChangedFlags of 3, 0 and 4.
                AppHelpers.RegisterForm(serverUrl, publicConfig, username, email, emailRequired, captchaId, inviteRequired, inviteCode, captchaAnswer, isSubmitting, errorMessage, onUsernameChange, onEmailChange, onNext, onPasswordChange, onPasswordToggle, onCaptchaChange, onCaptchaRefresh, onInviteChange, onInviteRefresh, onSubmit, composer1, updated, updated1, updated2);
                return Unit.INSTANCE;
            default:
                // The default branch repeats kind 0 step for step, so any kind other than 0
                // behaves exactly as kind 0.
                updated = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                updated1 = RecomposeScopeImplKt.updateChangedFlags(changed1);
                updated2 = RecomposeScopeImplKt.updateChangedFlags(changed2);
                AppHelpers.RegisterForm(serverUrl, publicConfig, username, email, emailRequired, captchaId, inviteRequired, inviteCode, captchaAnswer, isSubmitting, errorMessage, onUsernameChange, onEmailChange, onNext, onPasswordChange, onPasswordToggle, onCaptchaChange, onCaptchaRefresh, onInviteChange, onInviteRefresh, onSubmit, composer1, updated, updated1, updated2);
                return Unit.INSTANCE;
        }
    }
}
