package cyvatix.profile.auth.impl.di;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.repositories.profile.ProfileStorage;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.profileStorage()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage implements Provider<ProfileStorage> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileStorage(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null ProfileStorage
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public ProfileStorage get() {
    return Objects.requireNonNull(loginFeatureDependencies.profileStorage(), "Cannot return null from a non-@Nullable component method");
  }
}
