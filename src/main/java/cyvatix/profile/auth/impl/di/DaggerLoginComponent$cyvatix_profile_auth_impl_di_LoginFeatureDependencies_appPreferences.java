package cyvatix.profile.auth.impl.di;

import cyvatix.common.preferences.AppPreferences;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.appPreferences()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences implements Provider<AppPreferences> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appPreferences(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null AppPreferences
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public AppPreferences get() {
    return Objects.requireNonNull(loginFeatureDependencies.appPreferences(), "Cannot return null from a non-@Nullable component method");
  }
}
