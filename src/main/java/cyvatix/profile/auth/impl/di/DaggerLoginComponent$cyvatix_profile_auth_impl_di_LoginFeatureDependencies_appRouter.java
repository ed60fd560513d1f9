package cyvatix.profile.auth.impl.di;

import cyvatix.common.navigation.AppRouter;

import java.util.Objects;

import javax.inject.Provider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.appRouter()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter implements Provider<AppRouter> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_appRouter(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null AppRouter throws
   * NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public AppRouter get() {
    return Objects.requireNonNull(loginFeatureDependencies.appRouter(), "Cannot return null from a non-@Nullable component method");
  }
}
