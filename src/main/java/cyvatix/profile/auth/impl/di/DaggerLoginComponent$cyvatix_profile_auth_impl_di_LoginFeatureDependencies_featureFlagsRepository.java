package cyvatix.profile.auth.impl.di;

import com.ixdelia.core.featureflags.FeatureFlagsRepository;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.featureFlagsRepository()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository implements Provider<FeatureFlagsRepository> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_featureFlagsRepository(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null
   * FeatureFlagsRepository throws NullPointerException here instead of reaching the code that
   * injects it.
   */
  @Override
  public FeatureFlagsRepository get() {
    return Objects.requireNonNull(loginFeatureDependencies.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
  }
}
