package cyvatix.profile.auth.impl.di;

import cyvatix.profile.auth.api.LoginStatsInteractor;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.loginStatsInteractor()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor implements Provider<LoginStatsInteractor> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_loginStatsInteractor(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null
   * LoginStatsInteractor throws NullPointerException here instead of reaching the code that
   * injects it.
   */
  @Override
  public LoginStatsInteractor get() {
    return Objects.requireNonNull(loginFeatureDependencies.loginStatsInteractor(), "Cannot return null from a non-@Nullable component method");
  }
}
