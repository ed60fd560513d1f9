/*
 * Builds a GatesPresenter from a GatesDependencies object that the caller supplies. The
 * constructor wires five adapter providers, each forwarding to one accessor of that object, and
 * passes them into a factory wrapped by DoubleCheck. No dependency accessor is called while the
 * component is built, because each adapter only stores the GatesDependencies reference.
 * presenter() pulls through that chain, and the DoubleCheck wrapper means one component instance
 * hands out a single presenter for its whole life.
 */
package com.calbelor.ui.screen.search.gates;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.sdk.SearchRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import ru.cyvatix.utils.email.EmailIntentWrapper_Factory;

public final class DaggerGatesComponent implements GatesComponent {
    /**
     * The six provider fields are set once, in initialize. The first five are plain adapters that
     * query GatesDependencies again on each get(), and the last is the memoized source of the
     * presenter.
     */
    public Provider<SearchRepository> searchRepositoryProvider;
    public Provider<DeviceInfo> deviceInfoProvider;
    public Provider<DeveloperPreferences> developerPreferencesProvider;
    public Provider<StringProvider> stringProvider;
    public Provider<RxSchedulers> rxSchedulersProvider;
    public Provider<GatesPresenter> gatesPresenterProvider;

    /**
     * The second argument is never read. All wiring happens in initialize, so the component is
     * ready to use as soon as the constructor returns.
     */
    public DaggerGatesComponent(GatesDependencies gatesDependenciesParam, DaggerGatesComponent$1 unused) {

        initialize(gatesDependenciesParam);
    }

    /**
     * The raw cast to Provider on the factory is why the unchecked warning is suppressed.
     * DoubleCheck.provider wraps that factory so its get() runs at most once, and later calls
     * return the cached presenter, across threads as well.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final GatesDependencies gatesDependenciesParam) {
        // The five adapters must be assigned before the factory line, because their current field
        // values are passed into the factory. Moving that line above these assignments would hand
        // the factory nulls.
        this.searchRepositoryProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_searchRepository(gatesDependenciesParam);
        this.deviceInfoProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_deviceInfo(gatesDependenciesParam);
        this.developerPreferencesProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_developerPreferences(gatesDependenciesParam);
        this.stringProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_stringProvider(gatesDependenciesParam);
        this.rxSchedulersProvider = new com_calbelor_ui_screen_search_gates_GatesDependencies_rxSchedulers(gatesDependenciesParam);
        // The shared factory builds the GatesPresenter for id 12
        this.gatesPresenterProvider = DoubleCheck.provider((Provider) new EmailIntentWrapper_Factory(searchRepositoryProvider, deviceInfoProvider, developerPreferencesProvider, stringProvider, rxSchedulersProvider, 12));
    }


    @Override
    public GatesPresenter presenter() {
        // The first call creates the presenter through the factory. Every later call on this
        // component returns that same object.
        return gatesPresenterProvider.get();
    }

    /**
     * Adapts GatesDependencies.searchRepository() to the Provider interface. Like the four
     * adapters after it, it caches nothing and throws NullPointerException when the accessor
     * returns null, so a missing binding shows up as soon as the provider is asked for it.
     */
    public static final class com_calbelor_ui_screen_search_gates_GatesDependencies_searchRepository implements Provider {
        public final GatesDependencies gatesDependencies;

        public com_calbelor_ui_screen_search_gates_GatesDependencies_searchRepository(GatesDependencies gatesDependencies) {
            this.gatesDependencies = gatesDependencies;
        }

        @Override
        public Object get() {
            // The accessor is called on every invocation, and its result is passed on unchanged.
            // The result is typed only as Object because the class implements the raw Provider.
            SearchRepository repository = gatesDependencies.searchRepository();
            if (repository == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return repository;
        }
    }

    public static final class com_calbelor_ui_screen_search_gates_GatesDependencies_deviceInfo implements Provider {
        public final GatesDependencies gatesDependencies;

        public com_calbelor_ui_screen_search_gates_GatesDependencies_deviceInfo(GatesDependencies gatesDependencies) {
            this.gatesDependencies = gatesDependencies;
        }

        @Override
        public Object get() {
            DeviceInfo info = gatesDependencies.deviceInfo();
            if (info == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return info;
        }
    }

    public static final class com_calbelor_ui_screen_search_gates_GatesDependencies_developerPreferences implements Provider {
        public final GatesDependencies gatesDependencies;

        public com_calbelor_ui_screen_search_gates_GatesDependencies_developerPreferences(GatesDependencies gatesDependencies) {
            this.gatesDependencies = gatesDependencies;
        }

        @Override
        public Object get() {
            DeveloperPreferences preferences = gatesDependencies.developerPreferences();
            if (preferences == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return preferences;
        }
    }

    public static final class com_calbelor_ui_screen_search_gates_GatesDependencies_stringProvider implements Provider {
        public final GatesDependencies gatesDependencies;

        public com_calbelor_ui_screen_search_gates_GatesDependencies_stringProvider(GatesDependencies gatesDependencies) {
            this.gatesDependencies = gatesDependencies;
        }

        @Override
        public Object get() {
            StringProvider provider = gatesDependencies.stringProvider();
            if (provider == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return provider;
        }
    }

    public static final class com_calbelor_ui_screen_search_gates_GatesDependencies_rxSchedulers implements Provider {
        public final GatesDependencies gatesDependencies;

        public com_calbelor_ui_screen_search_gates_GatesDependencies_rxSchedulers(GatesDependencies gatesDependencies) {
            this.gatesDependencies = gatesDependencies;
        }

        @Override
        public Object get() {
            RxSchedulers schedulers = gatesDependencies.rxSchedulers();
            if (schedulers == null) {
                throw new NullPointerException("Cannot return null from a non-@Nullable component method");
            }
            return schedulers;
        }
    }
}
