/*
 * Adapts `FlagrSettingsDependencies` to a raw `Provider` whose `get` returns `Object`. Every `get`
 * call fetches the `FlagrStorage` from the dependencies again, since nothing is cached. A null
 * storage makes `get` throw `NullPointerException` instead of passing null to callers.
 */
package cyvatix.common.flagr.settings.di;

import cyvatix.common.flagr.domain.storage.FlagrStorage;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerFlagrSettingsComponent$cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_flagrStorage implements Provider {
  public final FlagrSettingsDependencies flagrSettingsDependencies;

  public DaggerFlagrSettingsComponent$cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_flagrStorage(FlagrSettingsDependencies flagrSettingsDependencies) {
    this.flagrSettingsDependencies = flagrSettingsDependencies;
  }

  @Override
  public Object get() {
    FlagrStorage flagrStorage = flagrSettingsDependencies.flagrStorage();
    Objects.requireNonNull(flagrStorage, "Cannot return null from a non-@Nullable component method");
    return flagrStorage;
  }
}
