package cyvatix.profile.auth.impl.di;

import cyvatix.profile.auth.api.SocialNetworkInteractor;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.socialNetworkInteractor()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor implements Provider<SocialNetworkInteractor> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_socialNetworkInteractor(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null
   * SocialNetworkInteractor throws NullPointerException here instead of reaching the code that
   * injects it.
   */
  @Override
  public SocialNetworkInteractor get() {
    return Objects.requireNonNull(loginFeatureDependencies.socialNetworkInteractor(), "Cannot return null from a non-@Nullable component method");
  }
}
