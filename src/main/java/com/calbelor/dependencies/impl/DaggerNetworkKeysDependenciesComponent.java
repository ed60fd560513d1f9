/*
 * Supplies the network-keys component with the Application and BuildInfo from applicationComponent
 * and the DeviceInfo from coreUtilsComponent, forwarding each call to the owning component.
 */
package com.calbelor.dependencies.impl;

import android.app.Application;
import com.calbelor.api.di.NetworkKeysDependencies;
import com.calbelor.app.di.ApplicationComponent;
import com.calbelor.utils.di.CoreUtilsComponent;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import java.util.Objects;

/**
 * Hands NetworkKeysComponent the objects it needs from the components that already exist. Nothing is cached: each
 * call asks the owning component again.
 */
public final class DaggerNetworkKeysDependenciesComponent implements NetworkKeysDependencies {
  public final ApplicationComponent applicationComponent;

  public final CoreUtilsComponent coreUtilsComponent;

  /**
   * Public constructor with no builder and no null checks; a null component fails only when one of
   * its accessors is called.
   */
  public DaggerNetworkKeysDependenciesComponent(ApplicationComponent applicationComponent, CoreUtilsComponent coreUtilsComponent, Object unused) {
    this.applicationComponent = applicationComponent;
    this.coreUtilsComponent = coreUtilsComponent;
  }

  @Override
  public Application application() {
    return Objects.requireNonNull(applicationComponent.application(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public BuildInfo buildInfo() {
    return Objects.requireNonNull(applicationComponent.buildInfo(), "Cannot return null from a non-@Nullable component method");
  }

  @Override
  public DeviceInfo deviceInfo() {
    // requireNonNull throws NullPointerException with the message shown if the utils component
    // returns null, so callers get a non-null DeviceInfo or an exception.
    return Objects.requireNonNull(coreUtilsComponent.deviceInfo(), "Cannot return null from a non-@Nullable component method");
  }
}
