/*
 * Wires the distance filter screen from a parent FiltersComponent, whose services are read through
 * small Provider adapters that each call the matching FiltersComponent method. The constructor
 * chains these adapters into two DoubleCheck-cached nodes. The first is a DistanceFilterInteractor
 * built from filters, the search repository, strings, profile preferences and the distance
 * formatter. The second is a DistanceFilterPresenter built from the router, that interactor and
 * the Rx schedulers. Because both are memoized per component, one component instance yields at
 * most one interactor and one presenter. Builder requires a parent component before build() will
 * create one.
 */
package com.calbelor.ui.screen.filters.distance;

import com.calbelor.core.filters.Filters;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.FiltersComponent;
import com.calbelor.ui.screen.filters.FiltersRouter;
import com.calbelor.ui.screen.search.SearchRouter_Factory;
import com.calbelor.utils.DistanceFormatter;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.DoubleCheck;

import java.util.Objects;

import javax.inject.Provider;

import ru.cyvatix.repositories.results.badges.BadgesRepository_Factory;

public final class DaggerDistanceFilterComponent implements DistanceFilterComponent {
    /**
     * Plain adapters over FiltersComponent: each get() asks the parent again and stores nothing.
     */
    public Provider<FiltersRouter> routerProvider;

    public Provider<Filters> filtersProvider;

    public Provider<SearchRepository> searchRepositoryProvider;

    public Provider<StringProvider> stringProvider;

    public Provider<ProfilePreferences> profilePreferencesProvider;

    public Provider<DistanceFormatter> distanceFormatterProvider;

    /**
     * DoubleCheck caches this provider, so the presenter factory and any other caller get the same
     * interactor once it has been created.
     */
    public Provider<DistanceFilterInteractor> distanceFilterInteractorProvider;

    public Provider<RxSchedulers> rxSchedulersProvider;

    /**
     * Also memoized, so repeated get() calls on this component return one presenter.
     */
    public Provider<DistanceFilterPresenter> distanceFilterPresenterProvider;

    /**
     * The second parameter is never read, and the builder passes null for it. Order matters
     * because each factory captures the provider field values present when it is created. All five
     * interactor inputs must be assigned before the interactor factory is built, and the router,
     * interactor and scheduler providers before the presenter factory. Reordering would give a
     * factory a null provider.
     */
    public DaggerDistanceFilterComponent(FiltersComponent filtersComponentParam, DaggerDistanceFilterComponent$1 unused) {
        this.routerProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_router(filtersComponentParam);
        this.filtersProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_filters(filtersComponentParam);
        this.searchRepositoryProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(filtersComponentParam);
        this.stringProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(filtersComponentParam);
        this.profilePreferencesProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_profilePreferences(filtersComponentParam);
        this.distanceFormatterProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_distanceFormatter(filtersComponentParam);
        // The five adapters feed the interactor factory, and the DoubleCheck wrapper means the
        // interactor is built at most once per component.
        this.distanceFilterInteractorProvider = DoubleCheck.provider((Provider) new SearchRouter_Factory(this.filtersProvider, this.searchRepositoryProvider, this.stringProvider, this.profilePreferencesProvider, this.distanceFormatterProvider, 8));
        this.rxSchedulersProvider = new DaggerDistanceFilterComponent.com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(filtersComponentParam);
        // Takes the cached interactor provider rather than a new one, so the presenter works on
        // that same single interactor.
        this.distanceFilterPresenterProvider = DoubleCheck.provider((Provider) new BadgesRepository_Factory(this.routerProvider, this.distanceFilterInteractorProvider, this.rxSchedulersProvider, 2));
    }

    /**
     * Adapts FiltersComponent.distanceFormatter() to Provider; the interactor factory is its only
     * consumer here.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_distanceFormatter implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_distanceFormatter(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            // Nothing is cached: every get() calls distanceFormatter() again and throws a
            // NullPointerException with this message if it returns null.
            return Objects.requireNonNull(filtersComponent.distanceFormatter(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_FiltersComponent_filters implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_filters(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            // Same contract as the formatter adapter: each get() calls filters() again, and a null
            // result fails.
            return Objects.requireNonNull(filtersComponent.filters(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_FiltersComponent_profilePreferences implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_profilePreferences(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.profilePreferences(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The router is read only by the presenter factory, not by the interactor.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_router implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_router(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.router(), "Cannot return null from a non-@Nullable component method");
        }
    }

    /**
     * The presenter factory is the only reader of these schedulers.
     */
    public static final class com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_rxSchedulers(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.rxSchedulers(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_FiltersComponent_searchRepository implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_searchRepository(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.searchRepository(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static final class com_calbelor_ui_screen_filters_FiltersComponent_stringProvider implements Provider {
        public final FiltersComponent filtersComponent;

        public com_calbelor_ui_screen_filters_FiltersComponent_stringProvider(FiltersComponent filtersComponentParam) {
            this.filtersComponent = filtersComponentParam;
        }

        @Override
        public Object get() {
            return Objects.requireNonNull(filtersComponent.stringProvider(), "Cannot return null from a non-@Nullable component method");
        }
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private FiltersComponent filtersComponent;

        private Builder() {
        }

        public Builder filtersComponent(FiltersComponent filtersComponent) {
            // Rejects null at once, so a null argument fails here instead of at build(). A second
            // call replaces the earlier value.
            this.filtersComponent = Objects.requireNonNull(filtersComponent);
            return this;
        }

        public DistanceFilterComponent build() {
            // Covers the case where filtersComponent(...) was never called.
            Objects.requireNonNull(filtersComponent, "FiltersComponent must be set");
            // Each build() creates an independent component with its own cached interactor and
            // presenter.
            return new DaggerDistanceFilterComponent(filtersComponent, null);
        }
    }
}
