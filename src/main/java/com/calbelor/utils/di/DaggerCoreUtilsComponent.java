/*
 * Dagger component that turns a CoreUtilsModule and a CoreUtilsDependencies into providers for the
 * utility objects it exposes. initialize first wraps the two dependency methods as providers, then
 * passes them into module factories, and wraps most results in DoubleCheck so each accessor
 * returns one shared instance per component. The accessors only call get(), so nothing is built
 * until first use.
 */
package com.calbelor.utils.di;

import android.app.Application;
import android.content.res.Resources;

import com.calbelor.app.di.AppModule_ProvideResFactory;
import com.calbelor.utils.AppForegroundStateProvider;
import com.calbelor.utils.AppForegroundStateProvider_Factory;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.ColorProvider;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.resources.ValueProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.CountriesModule_CountriesDataSourceFactory;
import ru.cyvatix.di.CountriesModule_ProvideRetrofitFactory;
import ru.cyvatix.di.DatabaseModule_BookingDaoFactory;
import ru.cyvatix.di.DatabaseModule_TmpDatabaseHelperFactory;
import ru.cyvatix.repositories.baggage.BaggageInfoRepository_Factory;

public final class DaggerCoreUtilsComponent implements CoreUtilsComponent {
  /**
   * Not cached: each get() asks the dependencies again. Four module factories below share it.
   */
  public Provider<Resources> resourcesProvider;

  public Provider<DistanceFormatter> provideDistanceFormatterProvider;

  public Provider<RxSchedulers> provideRxSchedulersProvider;

  /**
   * Not cached either; it feeds both DeviceInfo and the foreground-state factory.
   */
  public Provider<Application> applicationProvider;

  public Provider<DeviceInfo> provideDeviceInfoProvider;

  public Provider<ColorProvider> provideColorProvider;

  public Provider<StringProvider> provideStringProvider;

  public Provider<ValueProvider> provideValueProvider;

  public Provider<AppForegroundStateProvider> appForegroundStateProvider;

  /**
   * The form TravelApp calls it in; the trailing argument is unused.
   */
  public DaggerCoreUtilsComponent(CoreUtilsModule coreUtilsModuleParam, CoreUtilsDependencies coreUtilsDependenciesParam, Object unused) {
    this(coreUtilsModuleParam, coreUtilsDependenciesParam);
  }

  public DaggerCoreUtilsComponent(
      CoreUtilsModule coreUtilsModuleParam,
      CoreUtilsDependencies coreUtilsDependenciesParam) {

    // Construction only assembles providers. No module method or dependency method runs until an
    // accessor calls get().
    initialize(coreUtilsModuleParam, coreUtilsDependenciesParam);
  }

  /**
   * Needed because the module factories are cast to raw Provider before being stored under typed
   * fields, so the real type is checked only when get() casts the result.
   */
  @SuppressWarnings({"unchecked", "rawtypes"})
  private void initialize(
      final CoreUtilsModule coreUtilsModuleParam,
      final CoreUtilsDependencies coreUtilsDependenciesParam) {
    // Both dependency providers must be assigned before any factory that captures them. Moving
    // these lines later would hand null into those constructors.
    this.resourcesProvider =
        new com_calbelor_utils_di_CoreUtilsDependencies_resources(coreUtilsDependenciesParam);
    this.provideDistanceFormatterProvider =
        DoubleCheck.provider(
            (Provider) new AppModule_ProvideResFactory(
                coreUtilsModuleParam, resourcesProvider));
    this.provideRxSchedulersProvider =
        DoubleCheck.provider((Provider) new BaggageInfoRepository_Factory(coreUtilsModuleParam));
    this.applicationProvider =
        new com_calbelor_utils_di_CoreUtilsDependencies_application(coreUtilsDependenciesParam);
    this.provideDeviceInfoProvider =
        DoubleCheck.provider(
            (Provider) new CountriesModule_ProvideRetrofitFactory(
                coreUtilsModuleParam, applicationProvider));
    this.provideColorProvider =
        DoubleCheck.provider(
            (Provider) new CountriesModule_CountriesDataSourceFactory(
                coreUtilsModuleParam, resourcesProvider));
    this.provideStringProvider =
        DoubleCheck.provider(
            (Provider) new DatabaseModule_BookingDaoFactory(
                coreUtilsModuleParam, resourcesProvider));
    this.provideValueProvider =
        DoubleCheck.provider(
            (Provider) new DatabaseModule_TmpDatabaseHelperFactory(
                coreUtilsModuleParam, resourcesProvider));
    // classId 0 selects the AppForegroundStateProvider branch of the shared factory, and
    // DoubleCheck caches its result.
    this.appForegroundStateProvider =
        DoubleCheck.provider((Provider) new AppForegroundStateProvider_Factory(applicationProvider, 0));
  }

  @Override
  public AppForegroundStateProvider appForegroundStateProvider() {
    // The first call constructs the object from the Application; later calls return that same
    // instance.
    return appForegroundStateProvider.get();
  }

  @Override
  public ColorProvider colorProvider() {
    return provideColorProvider.get();
  }

  @Override
  public DeviceInfo deviceInfo() {
    return provideDeviceInfoProvider.get();
  }

  @Override
  public DistanceFormatter distanceFormatter() {
    return provideDistanceFormatterProvider.get();
  }

  @Override
  public RxSchedulers rxSchedulers() {
    return provideRxSchedulersProvider.get();
  }

  @Override
  public StringProvider stringProvider() {
    return provideStringProvider.get();
  }

  @Override
  public ValueProvider valueProvider() {
    return provideValueProvider.get();
  }

  public static final class com_calbelor_utils_di_CoreUtilsDependencies_application implements Provider<Application> {
    public final CoreUtilsDependencies coreUtilsDependencies;

    public com_calbelor_utils_di_CoreUtilsDependencies_application(CoreUtilsDependencies coreUtilsDependencies) {
      this.coreUtilsDependencies = coreUtilsDependencies;
    }

    @Override
    public Application get() {
      // A null from the dependencies becomes a NullPointerException with this message. For cached
      // providers this happens on first use, not at construction.
      return Objects.requireNonNull(
          coreUtilsDependencies.application(),
          "Cannot return null from a non-@Nullable component method");
    }
  }

  public static final class com_calbelor_utils_di_CoreUtilsDependencies_resources implements Provider<Resources> {
    public final CoreUtilsDependencies coreUtilsDependencies;

    public com_calbelor_utils_di_CoreUtilsDependencies_resources(CoreUtilsDependencies coreUtilsDependencies) {
      this.coreUtilsDependencies = coreUtilsDependencies;
    }

    @Override
    public Resources get() {
      // Because resourcesProvider is not wrapped in DoubleCheck, this check runs on every call
      // that reaches it.
      return Objects.requireNonNull(
          coreUtilsDependencies.resources(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
