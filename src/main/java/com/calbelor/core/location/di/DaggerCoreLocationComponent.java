/*
 * Wires the location component by turning CoreLocationDependencies into providers, building the
 * location provider through a module-backed factory, and chaining it into a
 * LastKnownLocationProvider and then a NearestLocationsProvider. All three are wrapped in
 * DoubleCheck, so each accessor returns one shared instance per component once it has been
 * created. The dependency adapters do not cache: each get asks the dependencies object again and
 * rejects null. initialize runs inside the constructor, so the provider fields the accessors read
 * are set before any accessor can be called.
 */
package com.calbelor.core.location.di;

import android.app.Application;

import com.google.android.gms.internal.ads.zzaox;
import com.calbelor.api.CalbelorApi;
import com.calbelor.core.location.LastKnownLocationProvider;
import com.calbelor.core.location.LastKnownLocationProvider_Factory;
import com.calbelor.core.location.NearestLocationsProvider;
import com.calbelor.core.location.NearestLocationsProvider_Factory;
import com.ixdelia.core.location.LocationProvider;
import com.ixdelia.permissions.MrButler;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.di.DatabaseModule_TmpDatabaseHelperFactory;

public final class DaggerCoreLocationComponent implements CoreLocationComponent {
    public Provider<Application> applicationProvider;
    public Provider<LocationProvider> provideLocationProvider;
    public Provider<MrButler> mrButlerProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<LastKnownLocationProvider> lastKnownLocationProvider;
    public Provider<BuildInfo> buildInfoProvider;
    public Provider<CalbelorApi> calbelorApiProvider;
    public Provider<NearestLocationsProvider> nearestLocationsProvider;

    /**
     * The marker argument is ignored; only the module and the dependencies reach initialize.
     */
    public DaggerCoreLocationComponent(zzaox module, CoreLocationDependencies coreLocationDependencies, ConstructorMarker marker) {
        initialize(coreLocationDependencies, module);
    }

    // Marker type for the generated constructor; callers pass null.
    public static class ConstructorMarker {
    }

    /**
     * Assignment order matters because each factory stores the provider fields as they are when it
     * is built. Building lastKnownLocationProvider before mrButlerProvider is assigned, for
     * example, would hand the factory null.
     */
    private void initialize(CoreLocationDependencies coreLocationDependencies, zzaox module) {
        this.applicationProvider = new com_calbelor_core_location_di_CoreLocationDependencies_application(coreLocationDependencies);
        // The location provider comes from DatabaseModule_TmpDatabaseHelperFactory, built with the
        // module and the application provider; the cast lets it fill the LocationProvider slot.
        Provider<LocationProvider> provider = DoubleCheck.provider((Provider) new DatabaseModule_TmpDatabaseHelperFactory(module, this.applicationProvider));
        this.provideLocationProvider = provider;
        this.mrButlerProvider = new com_calbelor_core_location_di_CoreLocationDependencies_mrButler(coreLocationDependencies);
        this.rxSchedulersProvider = new com_calbelor_core_location_di_CoreLocationDependencies_rxSchedulers(coreLocationDependencies);
        // Id 0 selects the LastKnownLocationProvider branch of the shared factory. Passing the
        // cached local provider gives it the same instance that locationProvider() returns.
        this.lastKnownLocationProvider = DoubleCheck.provider(new LastKnownLocationProvider_Factory(provider, this.mrButlerProvider, this.rxSchedulersProvider, 0));
        this.buildInfoProvider = new com_calbelor_core_location_di_CoreLocationDependencies_buildInfo(coreLocationDependencies);
        this.calbelorApiProvider = new com_calbelor_core_location_di_CoreLocationDependencies_calbelorApi(coreLocationDependencies);
        // Receives the DoubleCheck-wrapped lastKnownLocationProvider, so any get on it inside this
        // factory returns the same instance that lastKnownLocationProvider() returns.
        this.nearestLocationsProvider = DoubleCheck.provider((Provider) new NearestLocationsProvider_Factory(this.buildInfoProvider, this.calbelorApiProvider, this.lastKnownLocationProvider, this.rxSchedulersProvider, 0));
    }

    @Override // com.calbelor.core.location.di.CoreLocationComponent
    public LocationProvider locationProvider() {
        // DoubleCheck builds the instance on the first get and returns that same instance on later
        // calls, including calls from other threads.
        return this.provideLocationProvider.get();
    }

    @Override // com.calbelor.core.location.di.CoreLocationComponent
    public LastKnownLocationProvider lastKnownLocationProvider() {
        // The first call here also creates the location provider, because the id-0 factory fetches
        // it in order to construct the result.
        return this.lastKnownLocationProvider.get();
    }

    @Override // com.calbelor.core.location.di.CoreLocationComponent
    public NearestLocationsProvider nearestLocationsProvider() {
        return this.nearestLocationsProvider.get();
    }

    /**
     * Each nested adapter forwards get to one CoreLocationDependencies method without caching, so
     * the dependencies object decides whether repeated calls return the same instance.
     */
    public static final class com_calbelor_core_location_di_CoreLocationDependencies_application implements Provider {
        public final CoreLocationDependencies coreLocationDependencies;

        public com_calbelor_core_location_di_CoreLocationDependencies_application(CoreLocationDependencies coreLocationDependencies) {
            this.coreLocationDependencies = coreLocationDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            Application application = this.coreLocationDependencies.application();
            // A null from the dependencies fails here with a NullPointerException carrying this
            // message, rather than reaching a constructor later.
            Objects.requireNonNull(application, "Cannot return null from a non-@Nullable component method");
            return application;
        }
    }

    public static final class com_calbelor_core_location_di_CoreLocationDependencies_buildInfo implements Provider {
        public final CoreLocationDependencies coreLocationDependencies;

        public com_calbelor_core_location_di_CoreLocationDependencies_buildInfo(CoreLocationDependencies coreLocationDependencies) {
            this.coreLocationDependencies = coreLocationDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            BuildInfo info = this.coreLocationDependencies.buildInfo();
            Objects.requireNonNull(info, "Cannot return null from a non-@Nullable component method");
            return info;
        }
    }

    public static final class com_calbelor_core_location_di_CoreLocationDependencies_calbelorApi implements Provider {
        public final CoreLocationDependencies coreLocationDependencies;

        public com_calbelor_core_location_di_CoreLocationDependencies_calbelorApi(CoreLocationDependencies coreLocationDependencies) {
            this.coreLocationDependencies = coreLocationDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            CalbelorApi api = this.coreLocationDependencies.calbelorApi();
            Objects.requireNonNull(api, "Cannot return null from a non-@Nullable component method");
            return api;
        }
    }

    public static final class com_calbelor_core_location_di_CoreLocationDependencies_mrButler implements Provider {
        public final CoreLocationDependencies coreLocationDependencies;

        public com_calbelor_core_location_di_CoreLocationDependencies_mrButler(CoreLocationDependencies coreLocationDependencies) {
            this.coreLocationDependencies = coreLocationDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            MrButler butler = this.coreLocationDependencies.mrButler();
            Objects.requireNonNull(butler, "Cannot return null from a non-@Nullable component method");
            return butler;
        }
    }

    /**
     * Both the last-known and the nearest-location factories share this scheduler adapter, and
     * each get fetches the schedulers from the dependencies again.
     */
    public static final class com_calbelor_core_location_di_CoreLocationDependencies_rxSchedulers implements Provider {
        public final CoreLocationDependencies coreLocationDependencies;

        public com_calbelor_core_location_di_CoreLocationDependencies_rxSchedulers(CoreLocationDependencies coreLocationDependencies) {
            this.coreLocationDependencies = coreLocationDependencies;
        }

        @Override // javax.inject.Provider
        public Object get() {
            RxSchedulers schedulers = this.coreLocationDependencies.rxSchedulers();
            Objects.requireNonNull(schedulers, "Cannot return null from a non-@Nullable component method");
            return schedulers;
        }
    }
}
