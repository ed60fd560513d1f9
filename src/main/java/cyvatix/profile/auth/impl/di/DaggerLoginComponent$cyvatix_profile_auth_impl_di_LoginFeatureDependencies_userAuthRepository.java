package cyvatix.profile.auth.impl.di;

import cyvatix.shared.auth.domain.repository.AuthRepository;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.userAuthRepository()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository implements Provider<AuthRepository> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_userAuthRepository(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Reads userAuthRepository() again on every call, with no caching. A null AuthRepository throws
   * NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public AuthRepository get() {
    return Objects.requireNonNull(loginFeatureDependencies.userAuthRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
