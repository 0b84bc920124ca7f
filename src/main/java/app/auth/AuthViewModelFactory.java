/*
 * Supplies the login view model to a ViewModelProvider, passing it the API, session store and HTTP
 * client given to this factory. Each create call builds a new instance.
 */
package app.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.dalvifen.sleep.data.remote.NocturneApi;
import com.dalvifen.sleep.data.local.SessionStore;
import okhttp3.OkHttpClient;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {
    public final NocturneApi api;
    public final SessionStore store;
    public final OkHttpClient okHttpClient;

    public AuthViewModelFactory(NocturneApi api, SessionStore store, OkHttpClient okHttpClient) {
        this.api = api;
        this.store = store;
        this.okHttpClient = okHttpClient;
    }

    @Override
    public final ViewModel create(Class cls) {
        // isAssignableFrom accepts LoginViewModel itself or any supertype, so a request for
        // ViewModel.class also returns a LoginViewModel. An unrelated class throws.
        if (!cls.isAssignableFrom(LoginViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: ".concat(cls.getName()));
        }
        return new LoginViewModel(api, store, okHttpClient);
    }
}
