/*
 * A builder collects the view module, app component and search source; a null argument or an unset
 * one stops construction. Each accessor then builds a fresh object graph from these three. Because
 * openJawSearchFormPresenter() calls commonSearchViewInteractor() and searchFormRouter() itself,
 * its presenter gets its own interactor and router, not ones handed out earlier. Every
 * app-component dependency is null-checked on each call, so a null fails with a
 * NullPointerException when that object is built, not when the component is built.
 */
package ru.cyvatix.screen.searchform.rootsearchform.di;

import java.util.Objects;

import ru.cyvatix.screen.searchform.openjaw.interactor.OpenJawSearchFormInteractor;
import ru.cyvatix.screen.searchform.openjaw.presenter.OpenJawSearchFormPresenter;
import ru.cyvatix.screen.searchform.openjaw.validator.OpenJawSearchParamsValidator;

import ru.cyvatix.constants.SearchSource;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.di.ViewModule;
import ru.cyvatix.di.ViewModule_ProvideMainActivityProviderFactory;
import ru.cyvatix.screen.searchform.rootsearchform.interactor.CommonSearchViewInteractor;
import ru.cyvatix.screen.searchform.rootsearchform.router.SearchFormRouter;

/**
 * The search form's component, made per form view. The router opens screens from the view's
 * activity; the objects are made anew on every call.
 */
public final class DaggerSearchFormViewComponent implements SearchFormViewComponent {

    /**
     * These three fields are kept only as inputs for the accessors below; no built object is
     * cached alongside them.
     */
    public final ViewModule viewModule;
    public final AppComponent appComponent;
    public final SearchSource searchSource;

    private DaggerSearchFormViewComponent(ViewModule viewModule, AppComponent appComponent, SearchSource searchSource) {
        this.viewModule = viewModule;
        this.appComponent = appComponent;
        this.searchSource = searchSource;
    }

    public static Builder builder() {
        return new Builder();
    }

    @Override
    public SearchFormRouter searchFormRouter() {
        // The first argument comes from the view module's activity provider; the app router is
        // taken from the app component each time.
        return new SearchFormRouter(
            ViewModule_ProvideMainActivityProviderFactory.provideMainActivityProvider(viewModule),
            Objects.requireNonNull(appComponent.appRouter(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public CommonSearchViewInteractor commonSearchViewInteractor() {
        // The device data provider and the search params storage are read from the app component
        // on every call.
        return new CommonSearchViewInteractor(
            Objects.requireNonNull(appComponent.deviceDataProvider(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.searchParamsStorage(), "Cannot return null from a non-@Nullable component method"));
    }

    @Override
    public OpenJawSearchFormPresenter openJawSearchFormPresenter() {
        // Nested construction: the validator gets the application as its Context plus the
        // validator state, and the interactor receives that validator with the search params
        // storage, shared preferences and search dashboard.
        return new OpenJawSearchFormPresenter(
            new OpenJawSearchFormInteractor(
                Objects.requireNonNull(appComponent.searchParamsStorage(), "Cannot return null from a non-@Nullable component method"),
                new OpenJawSearchParamsValidator(
                    Objects.requireNonNull(appComponent.application(), "Cannot return null from a non-@Nullable component method"),
                    Objects.requireNonNull(appComponent.searchFormValidatorState(), "Cannot return null from a non-@Nullable component method")),
                Objects.requireNonNull(appComponent.sharedPreferences(), "Cannot return null from a non-@Nullable component method"),
                Objects.requireNonNull(appComponent.searchDashboard(), "Cannot return null from a non-@Nullable component method")),
            commonSearchViewInteractor(),
            searchFormRouter(),
            Objects.requireNonNull(appComponent.asAppStatistics(), "Cannot return null from a non-@Nullable component method"),
            Objects.requireNonNull(appComponent.performanceTracker(), "Cannot return null from a non-@Nullable component method"),
            searchSource);
    }

    /**
     * Fields stay null until their setter runs; build() checks them.
     */
    public static final class Builder {
        private ViewModule viewModule;
        private AppComponent appComponent;
        private SearchSource searchSource;

        /**
         * Private so instances come only from builder().
         */
        private Builder() {
        }

        public Builder viewModule(ViewModule viewModule) {
            // A null argument throws a NullPointerException here, while a setter never called
            // shows up as an IllegalStateException in build().
            this.viewModule = Objects.requireNonNull(viewModule);
            return this;
        }

        public Builder appComponent(AppComponent appComponent) {
            this.appComponent = Objects.requireNonNull(appComponent);
            return this;
        }

        public Builder searchSource(SearchSource searchSource) {
            this.searchSource = Objects.requireNonNull(searchSource);
            return this;
        }

        /**
         * Checks run in the order view module, app component, search source; the first unset one
         * names its class in the message.
         */
        public DaggerSearchFormViewComponent build() {
            if (viewModule == null) throw new IllegalStateException(ViewModule.class.getCanonicalName() + " must be set");
            if (appComponent == null) throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
            if (searchSource == null) throw new IllegalStateException(SearchSource.class.getCanonicalName() + " must be set");
            return new DaggerSearchFormViewComponent(viewModule, appComponent, searchSource);
        }
    }
}
