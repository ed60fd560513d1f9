/*
 * Wires the chains picker from a ChainsPickerDependencies object, whose services are read through
 * small Provider adapters, and a FiltersModule that turns the filters repository into Filters and
 * Sort. The constructor builds the provider graph once. The only cached node in it is the
 * FiltersInteractor, which DoubleCheck wraps so that every presenter from this component shares
 * one instance. presenter() then builds a new ChainsFilterInteractor and ChainsPickerPresenter on
 * each call, reading repositories, strings and schedulers from the dependencies at that moment. A
 * dependency method that returns null fails with a NullPointerException instead of passing null
 * into the presenter.
 */
package com.calbelor.ui.screen.filters.chain.choice;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.filters.Sort;
import com.calbelor.rateus.RateUsPresenter_Factory;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideFiltersFactory;
import com.calbelor.ui.screen.filters.FiltersComponent_FiltersModule_ProvideSortFactory;
import com.calbelor.ui.screen.filters.FiltersInteractor;
import com.calbelor.ui.screen.filters.chain.ChainsFilterInteractor;
import com.ixdelia.utils.BuildInfo;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

public final class DaggerChainsPickerComponent implements ChainsPickerComponent {
    /**
     * These adapter providers store no instance; each get() calls the dependencies object again.
     */
    public Provider<BuildInfo> buildInfoProvider;

    public Provider<DeviceInfo> deviceInfoProvider;

    public Provider<FiltersRepository> filtersRepositoryProvider;

    /**
     * Filters that FiltersModule derives from filtersRepositoryProvider. Only the cached
     * FiltersInteractor uses it, because presenter() calls provideFilters directly.
     */
    public Provider<Filters> provideFiltersProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<Sort> provideSortProvider;

    public Provider<StringProvider> stringProvider;

    /**
     * DoubleCheck memoizes this provider. The first get() builds the FiltersInteractor, and every
     * later call, including each presenter() call, returns that same object for the life of this
     * component.
     */
    public Provider<FiltersInteractor> filtersInteractorProvider;

    public final ChainsPickerDependencies chainsPickerDependencies;

    public final FiltersComponent.FiltersModule filtersModule;

    /**
     * The last parameter is never read, so callers may pass null. The assignments must stay in
     * this order because each factory captures the provider reference held at the moment it is
     * created. Building the Filters or Sort factory before filtersRepositoryProvider is set would
     * give it a null provider. The interactor provider must come after all seven of its inputs.
     */
    public DaggerChainsPickerComponent(FiltersComponent.FiltersModule filtersModuleParam, ChainsPickerDependencies chainsPickerDependenciesParam, DaggerChainsPickerComponent$1 unused) {
        this.filtersModule = filtersModuleParam;
        this.chainsPickerDependencies = chainsPickerDependenciesParam;
        this.buildInfoProvider = new DaggerChainsPickerComponent.com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_buildInfo(chainsPickerDependenciesParam);
        this.deviceInfoProvider = new DaggerChainsPickerComponent.com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_deviceInfo(chainsPickerDependenciesParam);
        this.filtersRepositoryProvider = new DaggerChainsPickerComponent.com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_filtersRepository(chainsPickerDependenciesParam);
        this.provideFiltersProvider = new FiltersComponent_FiltersModule_ProvideFiltersFactory(filtersModuleParam, this.filtersRepositoryProvider);
        this.searchRepositoryProvider = new DaggerChainsPickerComponent.com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_searchRepository(chainsPickerDependenciesParam);
        this.provideSortProvider = new FiltersComponent_FiltersModule_ProvideSortFactory(filtersModuleParam, this.filtersRepositoryProvider);
        this.stringProvider = new DaggerChainsPickerComponent.com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_stringProvider(chainsPickerDependenciesParam);
        // The raw Provider cast lets DoubleCheck wrap the returned factory. Thanks to that
        // wrapping, the seven inputs are combined into one interactor on the first get(), not once
        // per presenter.
        this.filtersInteractorProvider = DoubleCheck.provider((Provider) RateUsPresenter_Factory.createForFiltersInteractor(this.buildInfoProvider, this.deviceInfoProvider, this.provideFiltersProvider, this.filtersRepositoryProvider, this.searchRepositoryProvider, this.provideSortProvider, this.stringProvider));
    }

    @Override
    public ChainsPickerPresenter presenter() {
        // Each call yields a new presenter and a new ChainsFilterInteractor, but all of them share
        // the single FiltersInteractor. The Filters here come from a direct provideFilters call on
        // the current repository, not from provideFiltersProvider. rxSchedulers is read only here,
        // so it has no provider field.
        return new ChainsPickerPresenter(new ChainsFilterInteractor(FiltersComponent_FiltersModule_ProvideFiltersFactory.provideFilters(this.filtersModule, Objects.requireNonNull(this.chainsPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(this.chainsPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method"), this.filtersInteractorProvider.get(), Objects.requireNonNull(this.chainsPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method")), Objects.requireNonNull(this.chainsPickerDependencies.rxSchedulers(), "Cannot return null from a non-@Nullable component method"));
    }

    /**
     * Adapts ChainsPickerDependencies.buildInfo() to Provider. It is declared raw, so get()
     * returns Object, and the typed field on the outer class takes the unchecked assignment.
     */
    public static final class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_buildInfo implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_buildInfo(ChainsPickerDependencies chainsPickerDependenciesParam) {
            this.chainsPickerDependencies = chainsPickerDependenciesParam;
        }

        @Override
        public Object get() {
            // Nothing is cached here: every get() calls buildInfo() again and throws a
            // NullPointerException with this message if it returns null.
            return Objects.requireNonNull(chainsPickerDependencies.buildInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_deviceInfo implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_deviceInfo(ChainsPickerDependencies chainsPickerDependenciesParam) {
            this.chainsPickerDependencies = chainsPickerDependenciesParam;
        }

        @Override
        public Object get() {
            // Follows the buildInfo adapter: each get() calls deviceInfo() again, and a null
            // result fails.
            return Objects.requireNonNull(chainsPickerDependencies.deviceInfo(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * Three consumers built in the constructor read this one provider: the Filters factory, the
     * Sort factory and the FiltersInteractor factory.
     */
    public static final class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_filtersRepository implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_filtersRepository(ChainsPickerDependencies chainsPickerDependenciesParam) {
            this.chainsPickerDependencies = chainsPickerDependenciesParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(chainsPickerDependencies.filtersRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_searchRepository implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_searchRepository(ChainsPickerDependencies chainsPickerDependenciesParam) {
            this.chainsPickerDependencies = chainsPickerDependenciesParam;
        }

        @Override
        public Object get() {
            // The FiltersInteractor factory reads searchRepository() through this adapter, while
            // presenter() calls the same method directly.
            return Objects.requireNonNull(chainsPickerDependencies.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_stringProvider implements Provider {
        public final ChainsPickerDependencies chainsPickerDependencies;

        public com_calbelor_ui_screen_filters_chain_choice_ChainsPickerDependencies_stringProvider(ChainsPickerDependencies chainsPickerDependenciesParam) {
            this.chainsPickerDependencies = chainsPickerDependenciesParam;
        }

        @Override
        public Object get() {
            // Feeds only the cached FiltersInteractor; presenter() fetches its own StringProvider
            // for the ChainsFilterInteractor.
            return Objects.requireNonNull(chainsPickerDependencies.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
