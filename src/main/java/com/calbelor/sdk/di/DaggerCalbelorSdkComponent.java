/*
 * Wires the SDK's search preferences, currency repository, search engine and search repository
 * from CalbelorSdkModule and the values supplied by CalbelorSdkDependencies. Dependency accessors
 * are wrapped in forwarding adapters, and each module-backed factory is wrapped in DoubleCheck so
 * its object is built once per component, on first request. The constructor assigns providers in
 * dependency order: the API and application adapters first, then the currency repository and
 * preferences, then the engine, which needs the currency repository, and last the search
 * repository, which needs preferences and the engine. Only three objects are exposed; the engine
 * is reached only through the search repository.
 */
package com.calbelor.sdk.di;

import android.app.Application;

import cyvatix.flights.booking.assisted.booking.BookingRouter_Factory;

import com.calbelor.api.CalbelorApi;
import com.calbelor.sdk.CurrencyRepository;
import com.calbelor.sdk.SearchPreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.sdk.engine.SearchEngine;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.AppModule_ProvideLocaleRepositoryFactory;
import ru.cyvatix.di.NetworkModule_ProvideDnsFactory;
import ru.cyvatix.remoteconfig.RemoteConfigInitializer_Factory;

public final class DaggerCalbelorSdkComponent implements CalbelorSdkComponent {
    /**
     * Every field is assigned once in the constructor. The four provide* fields cache their
     * result; the rest forward to CalbelorSdkDependencies on each call.
     */
    public Provider<StringProvider> stringProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<SearchPreferences> provideSearchPreferencesProvider;
    public Provider<CurrencyRepository> provideCurrencyRepositoryProvider;
    public Provider<SearchRepository> provideSearchRepositoryProvider;
    public Provider<CalbelorApi> calbelorApiProvider;
    public Provider<Application> applicationProvider;
    public Provider<SearchEngine> provideSearchEngineProvider;

    /**
     * The third argument is never read. Nothing is pulled from either argument here; each provider
     * reads only when first asked.
     */
    public DaggerCalbelorSdkComponent(CalbelorSdkModule calbelorSdkModule, CalbelorSdkDependencies calbelorSdkDependencies, DaggerCalbelorSdkComponent$1 unused) {
        calbelorApiProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_calbelorApi(calbelorSdkDependencies);
        // Cached, so the search engine and currencyRepository() callers receive the same instance,
        // built from the module and the API provider.
        provideCurrencyRepositoryProvider = DoubleCheck.provider((Provider) new NetworkModule_ProvideDnsFactory(calbelorSdkModule, calbelorApiProvider));
        applicationProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_application(calbelorSdkDependencies);
        stringProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_stringProvider(calbelorSdkDependencies);
        // Needs the application and string adapters, which is why those are assigned on the two
        // lines before it.
        provideSearchPreferencesProvider = DoubleCheck.provider((Provider) new RemoteConfigInitializer_Factory(calbelorSdkModule, applicationProvider, stringProvider));
        rxSchedulersProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_rxSchedulers(calbelorSdkDependencies);
        buildInfoProvider = new com_calbelor_sdk_di_CalbelorSdkDependencies_buildInfo(calbelorSdkDependencies);
        // Must follow the currency repository assignment, since the factory captures that field's
        // value now. With the wrong order it would capture null. The engine's dependencies are the
        // API, schedulers, the cached currency repository and build info.
        provideSearchEngineProvider = DoubleCheck.provider((Provider) new AppModule_ProvideLocaleRepositoryFactory(calbelorSdkModule, calbelorApiProvider, rxSchedulersProvider, provideCurrencyRepositoryProvider, buildInfoProvider));
        // Assigned last because it captures both cached providers above, so searchRepository() and
        // searchPreferences() share one preferences instance.
        provideSearchRepositoryProvider = DoubleCheck.provider((Provider) new BookingRouter_Factory(calbelorSdkModule, provideSearchPreferencesProvider, provideSearchEngineProvider));
    }

    @Override // com.calbelor.sdk.di.CalbelorSdkComponent
    public CurrencyRepository currencyRepository() {
        // The first call reads calbelorApi() from the dependencies and builds the repository;
        // later calls return the cached one.
        return provideCurrencyRepositoryProvider.get();
    }

    @Override // com.calbelor.sdk.di.CalbelorSdkComponent
    public SearchPreferences searchPreferences() {
        return provideSearchPreferencesProvider.get();
    }

    @Override // com.calbelor.sdk.di.CalbelorSdkComponent
    public SearchRepository searchRepository() {
        // The first call can build preferences, the engine and the currency repository in one
        // chain if none of them exists yet. Any null dependency fails during that chain.
        return provideSearchRepositoryProvider.get();
    }

    /**
     * Dependency adapters forward to CalbelorSdkDependencies on every get(), with no caching. A
     * null return throws a NullPointerException on first use, not at component creation.
     */
    public static final class com_calbelor_sdk_di_CalbelorSdkDependencies_calbelorApi implements Provider<CalbelorApi> {
        public final CalbelorSdkDependencies calbelorSdkDependencies;

        public com_calbelor_sdk_di_CalbelorSdkDependencies_calbelorApi(CalbelorSdkDependencies calbelorSdkDependencies) {
            this.calbelorSdkDependencies = calbelorSdkDependencies;
        }

        @Override // javax.inject.Provider
        public CalbelorApi get() {
            CalbelorApi calbelorApi = calbelorSdkDependencies.calbelorApi();
            Objects.requireNonNull(calbelorApi, "Cannot return null from a non-@Nullable component method");
            return calbelorApi;
        }
    }

    /**
     * Read only while the search engine is being built, so a null buildInfo() surfaces on the
     * first searchRepository() call.
     */
    public static final class com_calbelor_sdk_di_CalbelorSdkDependencies_buildInfo implements Provider<BuildInfo> {
        public final CalbelorSdkDependencies calbelorSdkDependencies;

        public com_calbelor_sdk_di_CalbelorSdkDependencies_buildInfo(CalbelorSdkDependencies calbelorSdkDependencies) {
            this.calbelorSdkDependencies = calbelorSdkDependencies;
        }

        @Override // javax.inject.Provider
        public BuildInfo get() {
            BuildInfo buildInfo = calbelorSdkDependencies.buildInfo();
            Objects.requireNonNull(buildInfo, "Cannot return null from a non-@Nullable component method");
            return buildInfo;
        }
    }

    public static final class com_calbelor_sdk_di_CalbelorSdkDependencies_rxSchedulers implements Provider<RxSchedulers> {
        public final CalbelorSdkDependencies calbelorSdkDependencies;

        public com_calbelor_sdk_di_CalbelorSdkDependencies_rxSchedulers(CalbelorSdkDependencies calbelorSdkDependencies) {
            this.calbelorSdkDependencies = calbelorSdkDependencies;
        }

        @Override // javax.inject.Provider
        public RxSchedulers get() {
            RxSchedulers rxSchedulers = calbelorSdkDependencies.rxSchedulers();
            Objects.requireNonNull(rxSchedulers, "Cannot return null from a non-@Nullable component method");
            return rxSchedulers;
        }
    }

    public static final class com_calbelor_sdk_di_CalbelorSdkDependencies_stringProvider implements Provider<StringProvider> {
        public final CalbelorSdkDependencies calbelorSdkDependencies;

        public com_calbelor_sdk_di_CalbelorSdkDependencies_stringProvider(CalbelorSdkDependencies calbelorSdkDependencies) {
            this.calbelorSdkDependencies = calbelorSdkDependencies;
        }

        @Override // javax.inject.Provider
        public StringProvider get() {
            StringProvider stringProvider = calbelorSdkDependencies.stringProvider();
            Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
            return stringProvider;
        }
    }

    /**
     * Read only by the preferences factory, so a null application() fails on the first call to
     * searchPreferences() or searchRepository().
     */
    public static final class com_calbelor_sdk_di_CalbelorSdkDependencies_application implements Provider<Application> {
        public final CalbelorSdkDependencies calbelorSdkDependencies;

        public com_calbelor_sdk_di_CalbelorSdkDependencies_application(CalbelorSdkDependencies calbelorSdkDependencies) {
            this.calbelorSdkDependencies = calbelorSdkDependencies;
        }

        @Override // javax.inject.Provider
        public Application get() {
            Application application = calbelorSdkDependencies.application();
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }
}
