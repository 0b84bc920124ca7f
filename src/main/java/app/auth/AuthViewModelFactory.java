package app.auth;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import com.dalvifen.sleep.data.remote.NocturneApi;
import imaging.ImageLoader;
import session.SessionStore;

public final class AuthViewModelFactory implements ViewModelProvider.Factory {
    public final NocturneApi api;
    public final SessionStore store;
    public final ImageLoader repo;

    public AuthViewModelFactory(NocturneApi api, SessionStore store, ImageLoader repo) {
        this.api = api;
        this.store = store;
        this.repo = repo;
    }

    @Override
    public final ViewModel create(Class cls) {
        // Accepts LoginViewModel or any supertype of it, ViewModel included. Any other class
        // throws IllegalArgumentException with its name.
        if (!cls.isAssignableFrom(LoginViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class: ".concat(cls.getName()));
        }
        return new LoginViewModel(api, store, repo);
    }
}
