package cyvatix.profile.auth.impl.di;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.source.DeviceDataProvider;

// cyvatix.profile.auth.impl.di.LoginFeatureDependencies.deviceDataProvider()
public final class DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider implements Provider<DeviceDataProvider> {
  public final LoginFeatureDependencies loginFeatureDependencies;

  public DaggerLoginComponent$cyvatix_profile_auth_impl_di_LoginFeatureDependencies_deviceDataProvider(LoginFeatureDependencies loginFeatureDependencies) {
    this.loginFeatureDependencies = loginFeatureDependencies;
  }

  /**
   * Asks loginFeatureDependencies again on every call, with no caching. A null DeviceDataProvider
   * throws NullPointerException here instead of reaching the code that injects it.
   */
  @Override
  public DeviceDataProvider get() {
    return Objects.requireNonNull(loginFeatureDependencies.deviceDataProvider(), "Cannot return null from a non-@Nullable component method");
  }
}
