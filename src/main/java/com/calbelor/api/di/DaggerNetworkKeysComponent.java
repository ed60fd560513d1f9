package com.calbelor.api.di;

import android.app.Application;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import dagger.internal.DoubleCheck;
import java.util.Objects;
import javax.inject.Provider;
import ru.cyvatix.di.AppModule_ProvideMrButlerFactory;

/**
 * The token and host name the hotels server knows the app by, each worked out once per component.
 */
public final class DaggerNetworkKeysComponent implements NetworkKeysComponent {
  public final NetworkKeysModule networkKeysModule;

  public Provider<Application> applicationProvider;

  public Provider<DeviceInfo> deviceInfoProvider;

  public Provider<BuildInfo> buildInfoProvider;

  public Provider<String> tokenProvider;

  public Provider<String> hostProvider;

  /**
   * The last argument is ignored.
   */
  public DaggerNetworkKeysComponent(NetworkKeysModule networkKeysModule, NetworkKeysDependencies dependencies, DaggerNetworkKeysComponent$1 unused) {
    this.networkKeysModule = networkKeysModule;
    initialize(networkKeysModule, dependencies);
  }

  /**
   * Order matters: a factory keeps the providers it is given, so each one is assigned before the
   * factories that take it.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(final NetworkKeysModule networkKeysModule, final NetworkKeysDependencies dependencies) {
    this.applicationProvider = new com_calbelor_api_di_NetworkKeysDependencies_application(dependencies);
    this.deviceInfoProvider = new com_calbelor_api_di_NetworkKeysDependencies_deviceInfo(dependencies);
    this.buildInfoProvider = new com_calbelor_api_di_NetworkKeysDependencies_buildInfo(dependencies);
    this.tokenProvider = DoubleCheck.provider((Provider) new AppModule_ProvideMrButlerFactory(networkKeysModule, applicationProvider));
    this.hostProvider = DoubleCheck.provider((Provider) new NetworkKeysModule_ProvideHostFactory(networkKeysModule, deviceInfoProvider, buildInfoProvider));
  }

  @Override
  public String token() {
    return tokenProvider.get();
  }

  @Override
  public String host() {
    return hostProvider.get();
  }

  public static final class com_calbelor_api_di_NetworkKeysDependencies_application implements Provider<Application> {
    public final NetworkKeysDependencies dependencies;

    public com_calbelor_api_di_NetworkKeysDependencies_application(NetworkKeysDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public Application get() {
      return Objects.requireNonNull(dependencies.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkKeysDependencies_deviceInfo implements Provider<DeviceInfo> {
    public final NetworkKeysDependencies dependencies;

    public com_calbelor_api_di_NetworkKeysDependencies_deviceInfo(NetworkKeysDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public DeviceInfo get() {
      return Objects.requireNonNull(dependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_api_di_NetworkKeysDependencies_buildInfo implements Provider<BuildInfo> {
    public final NetworkKeysDependencies dependencies;

    public com_calbelor_api_di_NetworkKeysDependencies_buildInfo(NetworkKeysDependencies dependencies) {
      this.dependencies = dependencies;
    }

    /**
     * Not memoized: each get asks the dependencies object again.
     */
    @Override
    public BuildInfo get() {
      return Objects.requireNonNull(dependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
