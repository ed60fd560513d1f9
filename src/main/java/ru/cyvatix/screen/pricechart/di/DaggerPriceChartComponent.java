/*
 * Four Provider classes, each wrapping the app component and returning one of its objects from
 * get: app preferences, search params repository, search params storage and string provider. Each
 * get calls the component again, so nothing is cached here, and a null from the component throws a
 * NullPointerException.
 */
package ru.cyvatix.screen.pricechart.di;

import com.ixdelia.utils.resources.StringProvider;
import cyvatix.common.preferences.AppPreferences;
import java.util.Objects;
import javax.inject.Provider;
import ru.cyvatix.di.AppComponent;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.repositories.searching.params.SearchParamsStorage;

/**
 * The providers the screen's hand-written graph takes from the app component, one per component
 * method, as Dagger generates them for a component dependency.
 */
public final class DaggerPriceChartComponent {

    /**
     * Only the nested classes are used; this class has no instances.
     */
    private DaggerPriceChartComponent() {
    }

    public static final class ru_cyvatix_di_AppComponent_appPreferences implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_appPreferences(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        /**
         * Raw Provider, so get returns Object and the caller casts it.
         */
        @Override
        public Object get() {
            AppPreferences appPreferences = this.appComponent.appPreferences();
            // Objects.requireNonNull throws NullPointerException with this message when the
            // component method returns null.
            Objects.requireNonNull(appPreferences, "Cannot return null from a non-@Nullable component method");
            return appPreferences;
        }
    }

    /**
     * Same pattern as above, for the search params repository.
     */
    public static final class ru_cyvatix_di_AppComponent_searchParamsRepository implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchParamsRepository(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            SearchParamsRepository searchParamsRepository = this.appComponent.searchParamsRepository();
            Objects.requireNonNull(searchParamsRepository, "Cannot return null from a non-@Nullable component method");
            return searchParamsRepository;
        }
    }

    /**
     * Same pattern, for the search params storage.
     */
    public static final class ru_cyvatix_di_AppComponent_searchParamsStorage implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_searchParamsStorage(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            SearchParamsStorage searchParamsStorage = this.appComponent.searchParamsStorage();
            Objects.requireNonNull(searchParamsStorage, "Cannot return null from a non-@Nullable component method");
            return searchParamsStorage;
        }
    }

    /**
     * Same pattern, for the string provider.
     */
    public static final class ru_cyvatix_di_AppComponent_stringProvider implements Provider {
        public final AppComponent appComponent;

        public ru_cyvatix_di_AppComponent_stringProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Object get() {
            StringProvider stringProvider = this.appComponent.stringProvider();
            Objects.requireNonNull(stringProvider, "Cannot return null from a non-@Nullable component method");
            return stringProvider;
        }
    }
}
