/*
 * A two-argument Compose callback that redraws LoginForm from the values it captured. These are
 * the username and password text, whether the password is shown, a loading flag, an error string,
 * and four handlers for typing, toggling visibility and submitting. Each call derives a fresh
 * changed mask from the stored flags and passes the same objects to LoginForm every time.
 */
package app.auth;

import androidx.compose.runtime.Composer;
import app.ui.util.AppHelpers;
import kotlin.Unit;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ForwardingDispatch implements kotlin.jvm.functions.Function2 {
    public final int flags;
    public final String username;
    public final String password;
    public final boolean passwordVisible;
    public final boolean loading;
    public final String error;
    public final kotlin.jvm.functions.Function1 onUsernameChange;
    public final kotlin.jvm.functions.Function1 onPasswordChange;
    public final kotlin.jvm.functions.Function0 onTogglePasswordVisible;
    public final kotlin.jvm.functions.Function0 onSubmit;

    /**
     * The parameter order matches LoginForm's, with flags at the end where LoginForm takes the
     * composer and the mask.
     */
    public ForwardingDispatch(String username, String password, boolean passwordVisible, boolean loading, String error, kotlin.jvm.functions.Function1 onUsernameChange, kotlin.jvm.functions.Function1 onPasswordChange, kotlin.jvm.functions.Function0 onTogglePasswordVisible, kotlin.jvm.functions.Function0 onSubmit, int flags) {
        this.username = username;
        this.password = password;
        this.passwordVisible = passwordVisible;
        this.loading = loading;
        this.error = error;
        this.onUsernameChange = onUsernameChange;
        this.onPasswordChange = onPasswordChange;
        this.onTogglePasswordVisible = onTogglePasswordVisible;
        this.onSubmit = onSubmit;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedObj) {
        Composer c = (Composer) composer;
        // Bit 0 is set before updateChangedFlags, so flags 16 becomes 17; every other bit keeps
        // the value it had in flags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
        AppHelpers.LoginForm(username, password, passwordVisible, loading, error, onUsernameChange, onPasswordChange, onTogglePasswordVisible, onSubmit, c, changed);
        return Unit.INSTANCE;
    }
}
