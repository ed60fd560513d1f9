package cyvatix.profile.auth.impl.di;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.api.LicenseUrlProvider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.licenseUrlProvider()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider implements Provider<LicenseUrlProvider> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_licenseUrlProvider(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null LicenseUrlProvider
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public LicenseUrlProvider get() {
    return Objects.requireNonNull(loginFeatureDependencies.licenseUrlProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
