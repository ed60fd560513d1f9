package cyvatix.profile.auth.impl.di;

import cyvatix.shared.citizenship.domain.repository.CitizenshipRepository;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.citizenshipRepository()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository implements Provider<CitizenshipRepository> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_citizenshipRepository(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null
   * CitizenshipRepository throws NullPointerException here instead of reaching the code that
   * injects it.
   */
  @Override
  public CitizenshipRepository get() {
    return Objects.requireNonNull(loginFeatureDependencies.citizenshipRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
