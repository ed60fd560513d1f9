package cyvatix.profile.auth.impl.di;

import cyvatix.shared.profile.domain.repository.ProfileRepository;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.profileRepository()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository implements Provider<ProfileRepository> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_profileRepository(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null ProfileRepository
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public ProfileRepository get() {
    return Objects.requireNonNull(loginFeatureDependencies.profileRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
