package cyvatix.profile.auth.impl.di;

import cyvatix.profile.auth.api.LoginInteractor;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.loginInteractor()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor implements Provider<LoginInteractor> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginInteractor(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null LoginInteractor
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public LoginInteractor get() {
    return Objects.requireNonNull(loginFeatureDependencies.loginInteractor(), "Cannot return null from a non-@Nullable component method");
  }
}
