/*
 * Wraps the two dependencies of the flagr settings screen as raw javax.inject providers, one for
 * the app router and one for the flag storage. A provider keeps the FlagrSettingsDependencies it
 * was built with and caches nothing. Because the providers are raw, get() returns Object and
 * callers cast it to AppRouter or FlagrStorage.
 */
package cyvatix.common.flagr.settings.di;

import cyvatix.common.flagr.domain.storage.FlagrStorage;
import cyvatix.common.navigation.AppRouter;

import java.util.Objects;

import javax.inject.Provider;

/**
 * The providers of the flagr settings screen, which builds its factories from them itself. Each
 * provider asks {@link FlagrSettingsDependencies} again on every get() call.
 */
public final class DaggerFlagrSettingsComponent {

  /**
   * Private constructor, because the class serves only as a namespace for its nested providers.
   */
  private DaggerFlagrSettingsComponent() {
  }

  public static final class cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_appRouter implements Provider {
    private final FlagrSettingsDependencies flagrSettingsDependencies;

    public cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_appRouter(FlagrSettingsDependencies flagrSettingsDependencies) {
      this.flagrSettingsDependencies = flagrSettingsDependencies;
    }

    @Override
    public Object get() {
      AppRouter appRouter = flagrSettingsDependencies.appRouter();
      // requireNonNull throws NullPointerException with this message when the dependencies return
      // null, so get() never hands out a null router.
      return Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_flagrStorage implements Provider {
    private final FlagrSettingsDependencies flagrSettingsDependencies;

    public cyvatix_common_flagr_settings_di_FlagrSettingsDependencies_flagrStorage(FlagrSettingsDependencies flagrSettingsDependencies) {
      this.flagrSettingsDependencies = flagrSettingsDependencies;
    }

    @Override
    public Object get() {
      FlagrStorage flagrStorage = flagrSettingsDependencies.flagrStorage();
      // Same null check as the router provider: a null storage fails here instead of later, at the
      // first storage call.
      return Objects.requireNonNull(flagrStorage, "Cannot return null from a non-@Nullable component method");
    }
  }
}
