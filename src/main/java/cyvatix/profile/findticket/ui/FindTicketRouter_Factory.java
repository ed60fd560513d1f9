/*
 * Builds one of three objects from three shared providers: FindTicketRouter for classId 0,
 * SearchServiceConfigFactory for 1, and SortItemInteractor for any other value. In every branch
 * the providers are read in the order they were passed to the constructor, and each value becomes
 * the matching constructor argument, cast to the type that argument needs. Every get() reads all
 * three providers again and returns a new object.
 */
package cyvatix.profile.findticket.ui;

import cyvatix.common.navigation.AppRouter;
import cyvatix.flights.search.engine.configuration.config.SearchServiceConfigFactory;
import cyvatix.flights.search.engine.service.config.Dns;
import cyvatix.profile.common.navigation.NavigationHolder;
import cyvatix.profile.common.navigation.OpenContactDelegate;

import com.calbelor.core.filters.Sort;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.sort.SortItemInteractor;
import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.core.identification.UserIdentificationPrefs;

public final class FindTicketRouter_Factory implements Factory {
    // Selects which object get() builds from the shared providers
    public final int classId;
    public final Provider<NavigationHolder> navigationHolderProvider;
    public final Provider<AppRouter> appRouterProvider;
    public final Provider<OpenContactDelegate> contactDelegateProvider;

    /**
     * Argument order fixes roles: provider, provider2 and provider3 feed the first, second and
     * third arguments of whichever constructor get() picks.
     */
    public FindTicketRouter_Factory(Provider provider, Provider provider2, Provider provider3, int classId) {
        this.classId = classId;
        this.navigationHolderProvider = provider;
        this.appRouterProvider = provider2;
        this.contactDelegateProvider = provider3;
    }

    @Override // javax.inject.Provider
    public Object get() {
        switch (this.classId) {
            case 0:
                return new FindTicketRouter(this.navigationHolderProvider.get(), this.appRouterProvider.get(), this.contactDelegateProvider.get());
            case 1:
                return new SearchServiceConfigFactory(
                        (Dns) (Object) this.navigationHolderProvider.get(),
                        (UserIdentificationPrefs) (Object) this.appRouterProvider.get(),
                        (ClientDeviceInfoHeaderBuilder) (Object) this.contactDelegateProvider.get());
            // Example: classId 2 reaches this branch, so the navigation-holder provider must
            // supply a Sort and the contact-delegate provider a SearchRepository.
            default:
                return new SortItemInteractor(
                        (Sort) (Object) this.navigationHolderProvider.get(),
                        (StringProvider) this.appRouterProvider.get(),
                        (SearchRepository) (Object) this.contactDelegateProvider.get());
        }
    }
}
