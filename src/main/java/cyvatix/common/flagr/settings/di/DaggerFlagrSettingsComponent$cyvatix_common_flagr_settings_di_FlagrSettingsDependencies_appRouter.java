/*
 * Adapts `FlagrSettingsDependencies` to a raw `Provider`, so `get` returns `Object`. Every `get`
 * call asks the dependencies for the `AppRouter` again, with no caching. A null router makes `get`
 * throw `NullPointerException` rather than return null.
 */
package cyvatix.common.flagr.settings.di;

import cyvatix.common.navigation.AppRouter;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFlagrSettingsComponent$cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_appRouter implements Provider {
  public final FlagrSettingsDependencies flagrSettingsDependencies;

  public DaggerFlagrSettingsComponent$cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_appRouter(FlagrSettingsDependencies flagrSettingsDependencies) {
    this.flagrSettingsDependencies = flagrSettingsDependencies;
  }

  @Override
  public Object get() {
    AppRouter appRouter = flagrSettingsDependencies.appRouter();
    Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
    return appRouter;
  }
}
