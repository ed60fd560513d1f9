/*
 * Implements `DevSettingsComponent` by pulling each dependency of `DevSettingsFragment` from the
 * `AppComponent` and writing it into the fragment's fields. Instances are made through
 * `factory().create(appComponent)`, which rejects a null component. `inject` null-checks every
 * value the `AppComponent` returns and throws `NullPointerException` with a fixed message, so a
 * missing binding fails at injection time rather than on first use. `SubscriptionsPreferences`,
 * `zzape` and `CopyToClipboardUseCase` are built anew on each `inject` call, so each fragment gets
 * its own instances of those.
 */
package cyvatix.common.devsettings.di;

import android.content.SharedPreferences;

import cyvatix.common.clipboard.domain.ClipboardRepository;
import cyvatix.common.clipboard.domain.CopyToClipboardUseCase;
import cyvatix.common.devsettings.ui.DevSettingsFragment;
import cyvatix.common.navigation.AppRouter;
import cyvatix.common.remoteconfig.RemoteConfig;
import cyvatix.flights.search.filters.data.FiltersRepository;
import cyvatix.profile.auth.api.LoginInteractor;

import com.google.android.gms.internal.ads.zzape;
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage;
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage;
import com.ixdelia.utils.AppBuildInfo;

import java.util.Objects;

import ru.cyvatix.abtests.AbTestLocalConfig;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.firebase.instanceid.FirebaseInstanceIdInterface;
import ru.cyvatix.preferences.DevSettings;
import ru.cyvatix.repositories.searching.SearchDataRepository;
import ru.cyvatix.repositories.subscriptions.SubscriptionsPreferences;

public final class DaggerDevSettingsComponent implements DevSettingsComponent {
  public final AppComponent appComponent;

  /**
   * The marker parameter is never read; `Factory` passes null for it. Only `Factory` checks that
   * the component is non-null.
   */
  public DaggerDevSettingsComponent(
      AppComponent appComponentParam, DaggerDevSettingsComponent$1 marker) {
    this.appComponent = appComponentParam;
  }

  /**
   * Fields are assigned in sequence, so if a null check throws partway through, the fields before
   * it are already set and the rest stay untouched.
   */
  @Override
  public void inject(DevSettingsFragment fragment) {
    LoginInteractor loginInteractor = appComponent.loginInteractor();
    Objects.requireNonNull(loginInteractor, "Cannot return null from a non-@Nullable component method");
    fragment.loginInteractor = loginInteractor;
    // `sharedPreferences()` is called twice, once here and once below. The subscriptions wrapper
    // and the fragment's own field each get whatever their call returns.
    SharedPreferences subscriptionsSharedPreferences = appComponent.sharedPreferences();
    Objects.requireNonNull(subscriptionsSharedPreferences, "Cannot return null from a non-@Nullable component method");
    fragment.subscriptionsPreferences = new SubscriptionsPreferences(subscriptionsSharedPreferences);
    SharedPreferences sharedPreferences = appComponent.sharedPreferences();
    Objects.requireNonNull(sharedPreferences, "Cannot return null from a non-@Nullable component method");
    fragment.sharedPreferences = sharedPreferences;
    SearchDataRepository searchDataRepository = appComponent.searchDataRepository();
    Objects.requireNonNull(searchDataRepository, "Cannot return null from a non-@Nullable component method");
    fragment.searchDataRepository = searchDataRepository;
    DevSettings devSettings = appComponent.devSettings();
    Objects.requireNonNull(devSettings, "Cannot return null from a non-@Nullable component method");
    fragment.devSettings = devSettings;
    FiltersRepository filtersRepository = appComponent.filtersRepository();
    Objects.requireNonNull(filtersRepository, "Cannot return null from a non-@Nullable component method");
    fragment.filtersRepository = filtersRepository;
    AppBuildInfo appBuildInfo = appComponent.appBuildInfo();
    Objects.requireNonNull(appBuildInfo, "Cannot return null from a non-@Nullable component method");
    fragment.appBuildInfo = appBuildInfo;
    FeatureFlagsOverriddenValueStorage overriddenValueStorage = appComponent.featureFlagsOverriddenValueStorage();
    Objects.requireNonNull(overriddenValueStorage, "Cannot return null from a non-@Nullable component method");
    fragment.featureFlagsOverriddenValueStorage = overriddenValueStorage;
    FeatureFlagsDefaultValueStorage defaultValueStorage = appComponent.featureFlagsDefaultValueStorage();
    Objects.requireNonNull(defaultValueStorage, "Cannot return null from a non-@Nullable component method");
    fragment.featureFlagsDefaultValueStorage = defaultValueStorage;
    AbTestLocalConfig localConfig = appComponent.abTestLocalConfig();
    Objects.requireNonNull(localConfig, "Cannot return null from a non-@Nullable component method");
    fragment.localConfig = localConfig;
    RemoteConfig remoteConfig = appComponent.remoteConfig();
    Objects.requireNonNull(remoteConfig, "Cannot return null from a non-@Nullable component method");
    fragment.remoteConfig = remoteConfig;
    AppRouter appRouter = appComponent.appRouter();
    Objects.requireNonNull(appRouter, "Cannot return null from a non-@Nullable component method");
    // The fragment gets the `AppRouter` wrapped in a new `zzape`, not the router itself.
    fragment.devSettingsRouter = new zzape(appRouter);
    // The result is only null-checked and never stored. A null repository still aborts injection,
    // even though the fragment receives nothing from it.
    Objects.requireNonNull(appComponent.featureFlagsRepository(), "Cannot return null from a non-@Nullable component method");
    ClipboardRepository clipboardRepository = appComponent.clipboardRepository();
    Objects.requireNonNull(clipboardRepository, "Cannot return null from a non-@Nullable component method");
    fragment.copyToClipboard = new CopyToClipboardUseCase(clipboardRepository);
    FirebaseInstanceIdInterface firebaseInstanceId = appComponent.firebaseInstanceId();
    Objects.requireNonNull(firebaseInstanceId, "Cannot return null from a non-@Nullable component method");
    fragment.firebaseInstanceIdProvider = firebaseInstanceId;
  }

  public static Factory factory() {
    return new Factory();
  }

  public static final class Factory {
    private Factory() {
    }

    public DevSettingsComponent create(
        AppComponent appComponent) {
      // Rejects a null component here so the failure surfaces at creation, not later.
      Objects.requireNonNull(appComponent);
      return new DaggerDevSettingsComponent(appComponent, null);
    }
  }
}
