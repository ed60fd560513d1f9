/*
 * Builds the application-wide dependency graph by hand-wiring Dagger providers. The constructor
 * stores the application, build info and dynamic-links objects, then initialize() wraps the
 * caller-supplied objects in InstanceFactory providers and builds every other dependency through a
 * module factory wrapped in DoubleCheck, so it is created on first request and reused afterwards.
 * A factory receives provider fields as they stand when it is constructed, so initialize() has to
 * assign each provider before any factory that takes it. The ApplicationComponent accessors either
 * return a stored object directly or call get() on the matching provider.
 */
package com.calbelor.app.di;

import android.app.Application;
import android.content.res.Resources;

import cyvatix.common.navigation.AppRouter;
import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.remoteconfig.RemoteConfig;
import cyvatix.profile.home.devsettings.DevSettingsViewModel_Factory;
import cyvatix.profile.home.other.OtherRouter_Factory;

import com.calbelor.app.helper.AppLaunchTracker;
import com.calbelor.app.preferences.AppPreferences;
import com.calbelor.app.preferences.AppPreferencesImpl;
import com.calbelor.app.preferences.AppPreferencesImpl_Factory;
import com.calbelor.core.remoteconfig.HlRemoteConfigRepository;
import com.ixdelia.core.dynamiclinks.DynamicLinks;
import com.ixdelia.core.featureflags.FeatureFlagsDefaultValueStorage;
import com.ixdelia.core.featureflags.FeatureFlagsOverriddenValueStorage;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.permissions.PermissionsActivityDelegate;
import com.ixdelia.utils.BuildInfo;

import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory;
import ru.cyvatix.di.AppModule_ProvideUserIdentificationPrefsFactory;
import ru.cyvatix.di.AppModule_ProvideWorkManagerFactory;
import ru.cyvatix.di.CountriesModule_CountriesDataSourceFactory;
import ru.cyvatix.di.CountriesModule_ProvideRetrofitFactory;
import ru.cyvatix.di.NetworkModule_ProvideCommonInterceptorsFactory;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Holds the Application passed to the constructor; seven of the factories in initialize() read
   * it through this provider, and each get() returns that same object.
   */
  public Provider<Application> bindApplicationProvider;

  public Provider<String> appVersionProvider;

  /**
   * Holds a boxed Integer; appVersionCode() unboxes it, so a null value from the factory would
   * throw NullPointerException there.
   */
  public Provider<Integer> appVersionCodeProvider;

  public Provider<AppLaunchTracker> provideAppLaunchTrackerProvider;

  public Provider<AppPreferencesImpl> appPreferencesImplProvider;

  public Provider<AppRouter> provideAppRouterProvider;

  public Provider<FeatureFlagsDefaultValueStorage>
      provideFeatureFlagsDefaultValueStorageProvider;

  public Provider<BuildInfo> bindBuildInfoProvider;

  public Provider<FeatureFlagsOverriddenValueStorage>
      provideFeatureFlagsOverriddenValueStorageProvider;

  public Provider<FeatureFlagsRepository> provideFeatureFlagsRepositoryProvider;

  public Provider<PermissionsActivityDelegate> providePermissionsDelegateProvider;

  public Provider<MrButler> provideMrButlerProvider;

  public Provider<PerformanceTracker> providePerformanceTrackerProvider;

  public Provider<RemoteConfig> bindRemoteConfigProvider;

  public Provider<HlRemoteConfigRepository> provideRemoteConfigRepositoryProvider;

  public Provider<RemoteConfig> bindFlagrRemoteConfigProvider;

  public Provider<HlRemoteConfigRepository> provideFlagrRemoteConfigRepositoryProvider;

  public Provider<Resources> provideResProvider;

  public DaggerApplicationComponent(
      AppModule appModuleParam,
      Application bindApplicationParam,
      BuildInfo bindBuildInfoParam,
      RemoteConfig bindRemoteConfigParam,
      RemoteConfig bindFlagrRemoteConfigParam,
      DynamicLinks bindDynamicLinksParam) {

    // Kept as plain final fields so application(), buildInfo() and dynamicLinks() can return them
    // without a provider; DynamicLinks is not passed to initialize() and is reachable only through
    // dynamicLinks().
    this.bindApplication = bindApplicationParam;
    this.bindBuildInfo = bindBuildInfoParam;
    this.bindDynamicLinks = bindDynamicLinksParam;
    // The two RemoteConfig parameters share a type, so swapping them at the call site still
    // compiles but hands each remote-config repository the other one's source.
    initialize(
        appModuleParam,
        bindApplicationParam,
        bindBuildInfoParam,
        bindRemoteConfigParam,
        bindFlagrRemoteConfigParam);
  }

  public final Application bindApplication;

  public final BuildInfo bindBuildInfo;

  public final DynamicLinks bindDynamicLinks;

  /**
   * The raw (Provider) casts below bypass generic checks between each factory and its field, so a
   * value's type is only checked where a caller uses it; the suppression silences the warnings
   * those casts raise.
   */
  @SuppressWarnings("unchecked")
  private void initialize(
      AppModule appModuleParam,
      Application bindApplicationParam,
      BuildInfo bindBuildInfoParam,
      RemoteConfig bindRemoteConfigParam,
      RemoteConfig bindFlagrRemoteConfigParam) {
    // InstanceFactory hands back the given object on every get(), so the caller-supplied instances
    // need no DoubleCheck wrapper.
    this.bindApplicationProvider = InstanceFactory.create(bindApplicationParam);
    // DoubleCheck runs the factory on the first get() only and caches the result, so every later
    // call returns the same value; each DoubleCheck provider in this method works the same way.
    this.appVersionProvider =
        DoubleCheck.provider((Provider) new AppModule_AppVersionFactory(appModuleParam, bindApplicationProvider));
    this.appVersionCodeProvider =
        DoubleCheck.provider((Provider) new AppModule_AppVersionCodeFactory(appModuleParam, bindApplicationProvider));
    this.provideAppLaunchTrackerProvider =
        DoubleCheck.provider(new AppModule_ProvideAppLaunchTrackerFactory(appModuleParam));
    // Class id 0 makes the shared AppPreferencesImpl_Factory build an AppPreferencesImpl from the
    // Application; any other id would build a different type.
    this.appPreferencesImplProvider =
        DoubleCheck.provider(new AppPreferencesImpl_Factory(bindApplicationProvider, 0));
    this.provideAppRouterProvider =
        DoubleCheck.provider(new AppModule_ProvideAppRouterFactory(appModuleParam));
    this.provideFeatureFlagsDefaultValueStorageProvider =
        DoubleCheck.provider((Provider)
            new AppModule_ProvideUserIdentificationPrefsFactory(
                appModuleParam, bindApplicationProvider));
    // Must be assigned before the next factory, which captures this field's current value and
    // would otherwise receive null.
    this.bindBuildInfoProvider = InstanceFactory.create(bindBuildInfoParam);
    this.provideFeatureFlagsOverriddenValueStorageProvider =
        DoubleCheck.provider((Provider)
            new AppModule_ProvideFeatureFlagsOverriddenValueStorageFactory(
                appModuleParam, bindApplicationProvider, bindBuildInfoProvider));
    // Placed after both feature-flag storage providers and the build-info provider because it
    // captures all three as they stand at this point.
    this.provideFeatureFlagsRepositoryProvider =
        DoubleCheck.provider((Provider)
            new NetworkModule_ProvideCommonInterceptorsFactory(
                appModuleParam,
                bindBuildInfoProvider,
                provideFeatureFlagsOverriddenValueStorageProvider,
                provideFeatureFlagsDefaultValueStorageProvider));
    this.providePermissionsDelegateProvider =
        DoubleCheck.provider(new DevSettingsViewModel_Factory(appModuleParam));
    // Takes providePermissionsDelegateProvider, so that field has to be set on the line above
    // first.
    this.provideMrButlerProvider =
        DoubleCheck.provider((Provider)
            new OtherRouter_Factory(appModuleParam, providePermissionsDelegateProvider));
    this.providePerformanceTrackerProvider =
        DoubleCheck.provider((Provider)
            new CountriesModule_CountriesDataSourceFactory(appModuleParam, bindApplicationProvider));
    this.bindRemoteConfigProvider = InstanceFactory.create(bindRemoteConfigParam);
    this.provideRemoteConfigRepositoryProvider =
        DoubleCheck.provider((Provider) new CountriesModule_ProvideRetrofitFactory(appModuleParam, bindRemoteConfigProvider));
    this.bindFlagrRemoteConfigProvider = InstanceFactory.create(bindFlagrRemoteConfigParam);
    // Uses the second RemoteConfig, not the one behind provideRemoteConfigRepositoryProvider, so
    // the two repositories are separate cached objects with their own config sources.
    this.provideFlagrRemoteConfigRepositoryProvider =
        DoubleCheck.provider((Provider) new AppModule_ProvideWorkManagerFactory(appModuleParam, bindFlagrRemoteConfigProvider));
    this.provideResProvider = DoubleCheck.provider((Provider) new AppModule_ProvideResFactory(appModuleParam, bindApplicationProvider));
  }

  @Override
  public AppPreferences appPreferences() {
    // Returns the one AppPreferencesImpl built by the DoubleCheck provider, exposed through the
    // AppPreferences type.
    return appPreferencesImplProvider.get();
  }

  @Override
  public AppRouter appRouter() {
    return provideAppRouterProvider.get();
  }

  @Override
  public String appVersion() {
    return appVersionProvider.get();
  }

  @Override
  public int appVersionCode() {
    return appVersionCodeProvider.get();
  }

  @Override
  public Application application() {
    // Returns the constructor argument directly rather than going through bindApplicationProvider,
    // which yields the same object.
    return bindApplication;
  }

  @Override
  public BuildInfo buildInfo() {
    return bindBuildInfo;
  }

  @Override
  public DynamicLinks dynamicLinks() {
    return bindDynamicLinks;
  }

  @Override
  public FeatureFlagsRepository featureFlagsRepository() {
    return provideFeatureFlagsRepositoryProvider.get();
  }

  @Override
  public HlRemoteConfigRepository flagrRemoteConfigRepository() {
    return provideFlagrRemoteConfigRepositoryProvider.get();
  }

  @Override
  public MrButler mrButler() {
    return provideMrButlerProvider.get();
  }

  @Override
  public PerformanceTracker performanceTracker() {
    return providePerformanceTrackerProvider.get();
  }

  @Override
  public HlRemoteConfigRepository remoteConfigRepository() {
    return provideRemoteConfigRepositoryProvider.get();
  }

  @Override
  public Resources resources() {
    return provideResProvider.get();
  }
}
