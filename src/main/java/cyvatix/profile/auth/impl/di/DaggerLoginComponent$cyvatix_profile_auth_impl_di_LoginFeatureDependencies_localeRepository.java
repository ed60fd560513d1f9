package cyvatix.profile.auth.impl.di;

import cyvatix.common.locale.LocaleRepository;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.localeRepository()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository implements Provider<LocaleRepository> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_localeRepository(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null LocaleRepository
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public LocaleRepository get() {
    return Objects.requireNonNull(loginFeatureDependencies.localeRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
