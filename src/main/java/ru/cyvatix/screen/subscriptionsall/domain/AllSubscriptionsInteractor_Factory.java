/*
 * Builds one of two interactors from fifteen providers, choosing which by a classId fixed at
 * construction. For classId 0, get() takes one value from each provider in declared order and
 * passes them to AllSubscriptionsInteractor. For any other classId, the same fifteen slots are
 * read in the same order, but each value is cast to a different type and passed to
 * BestOfferInteractor. The field names and generic types therefore describe only the case-0
 * contents. Every get() call creates a new interactor and asks each provider again, so whether
 * dependencies are shared depends on the providers.
 */
package ru.cyvatix.screen.subscriptionsall.domain;

import cyvatix.common.preferences.AppPreferences;

import com.calbelor.core.developer.preferences.DeveloperPreferences;
import com.calbelor.core.filters.FiltersRepository;
import com.calbelor.core.hotel.HotelScreenInitialData;
import com.calbelor.core.profile.preferences.ProfilePreferences;
import com.calbelor.core.search.priceformatter.CurrencySignFormatter;
import com.calbelor.core.search.priceformatter.PriceFormatter;
import com.calbelor.core.search.progress.SearchProgressBarInteractor;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.hotel.main.segment.bestoffer.BestOfferInteractor;
import com.calbelor.ui.screen.hotel.repo.HotelInfoRepository;
import com.calbelor.ui.screen.hotel.repo.HotelOffersRepository;
import com.ixdelia.core.featureflags.FeatureFlagsRepository;
import com.ixdelia.utils.DeviceInfo;
import com.ixdelia.utils.resources.StringProvider;
import com.ixdelia.utils.rx.RxSchedulers;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.abtests.AbTestRepository;
import ru.cyvatix.repositories.profile.ProfileStorage;
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics;
import ru.cyvatix.repositories.subscriptions.SubscriptionsUpdateRepository;
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository;
import ru.cyvatix.screen.subscriptions.repository.FlexibleSubscriptionsRepository;
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsCommonRepository;
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsDirectionsRepository;
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsFlexibleRepository;
import ru.cyvatix.screen.subscriptionsall.domain.mapping.AllSubscriptionsTicketsRepository;
import ru.cyvatix.screen.subscriptionsall.domain.modification.SubscriptionEventsMediator;
import ru.cyvatix.search.SearchDashboard;

/**
 * Implements the raw Factory type, so get() returns Object and callers must cast the result to
 * whichever interactor classId selects.
 */
public final class AllSubscriptionsInteractor_Factory implements Factory {
	// Selects what get() builds: 0 builds AllSubscriptionsInteractor, any other value BestOfferInteractor
	public final int classId;

	/**
	 * Slot one: ProfileStorage when classId is 0, HotelScreenInitialData otherwise.
	 */
	public final Provider<ProfileStorage> profileStorageProvider;

	/**
	 * Slot two: read as CurrencySignFormatter in the default case.
	 */
	public final Provider<AllSubscriptionsCommonRepository> commonSubscriptionsRepositoryProvider;

	/**
	 * Slot three: read as DeveloperPreferences in the default case.
	 */
	public final Provider<SubscriptionsUpdateRepository> subscriptionsUpdateRepositoryProvider;

	/**
	 * Slot four: read as DeviceInfo in the default case.
	 */
	public final Provider<AllSubscriptionsDirectionsRepository> allDirectionsRepositoryProvider;

	/**
	 * Slot five: read as FiltersRepository in the default case.
	 */
	public final Provider<AllSubscriptionsTicketsRepository> allTicketsRepositoryProvider;

	/**
	 * Slot six: read as HotelInfoRepository in the default case.
	 */
	public final Provider<AllSubscriptionsFlexibleRepository>
			allFlexibleSubscriptionRepositoryProvider;

	/**
	 * Slot seven: read as HotelOffersRepository in the default case.
	 */
	public final Provider<FlexibleSubscriptionsRepository> flexibleSubscriptionsFlexibleRepositoryProvider;

	/**
	 * Slot eight: read as PriceFormatter in the default case.
	 */
	public final Provider<SubscriptionEventsMediator> eventsMediatorProvider;

	/**
	 * Slot nine: in the default case this is read as ProfilePreferences, and RxSchedulers comes
	 * from featureFlagsProvider instead.
	 */
	public final Provider<RxSchedulers> rxSchedulersProvider;

	/**
	 * Slot ten: read as RxSchedulers in the default case.
	 */
	public final Provider<FeatureFlagsRepository> featureFlagsProvider;

	/**
	 * Slot eleven: read as SearchProgressBarInteractor in the default case.
	 */
	public final Provider<SubscriptionsStatistics> subscriptionsStatisticsProvider;

	/**
	 * Slot twelve: read as SearchRepository in the default case.
	 */
	public final Provider<OutdatedSubscriptionsRepository> outdatedSubscriptionsRepositoryProvider;

	/**
	 * Slot thirteen: read as StringProvider in the default case.
	 */
	public final Provider<BlockingPlacesRepository> blockingPlacesRepositoryProvider;

	/**
	 * Slot fourteen: read as FeatureFlagsRepository in the default case.
	 */
	public final Provider<SearchDashboard> searchDashboardProvider;

	/**
	 * Slot fifteen: read as AbTestRepository in the default case.
	 */
	public final Provider<AppPreferences> appPreferencesProvider;

	/**
	 * The parameters are raw Provider, so assigning them to the typed fields is unchecked and the
	 * compiler never verifies what each provider yields. classId comes last, after the fifteen
	 * providers.
	 */
	public AllSubscriptionsInteractor_Factory(
			Provider profileStorageProvider,
			Provider
			commonSubscriptionsRepositoryProvider,
			Provider
			subscriptionsUpdateRepositoryProvider,
			Provider allDirectionsRepositoryProvider,
			Provider allTicketsRepositoryProvider,
			Provider
			allFlexibleSubscriptionRepositoryProvider,
			Provider
			flexibleSubscriptionsFlexibleRepositoryProvider,
			Provider eventsMediatorProvider,
			Provider rxSchedulersProvider,
			Provider featureFlagsProvider,
			Provider subscriptionsStatisticsProvider,
			Provider
			outdatedSubscriptionsRepositoryProvider,
			Provider blockingPlacesRepositoryProvider,
			Provider searchDashboardProvider,
			Provider appPreferencesProvider,
			int classId
	) {
		this.classId = classId;
		this.profileStorageProvider = profileStorageProvider;
		this.commonSubscriptionsRepositoryProvider = commonSubscriptionsRepositoryProvider;
		this.subscriptionsUpdateRepositoryProvider = subscriptionsUpdateRepositoryProvider;
		this.allDirectionsRepositoryProvider = allDirectionsRepositoryProvider;
		this.allTicketsRepositoryProvider = allTicketsRepositoryProvider;
		this.allFlexibleSubscriptionRepositoryProvider =
				allFlexibleSubscriptionRepositoryProvider;
		this.flexibleSubscriptionsFlexibleRepositoryProvider =
				flexibleSubscriptionsFlexibleRepositoryProvider;
		this.eventsMediatorProvider = eventsMediatorProvider;
		this.rxSchedulersProvider = rxSchedulersProvider;
		this.featureFlagsProvider = featureFlagsProvider;
		this.subscriptionsStatisticsProvider = subscriptionsStatisticsProvider;
		this.outdatedSubscriptionsRepositoryProvider =
				outdatedSubscriptionsRepositoryProvider;
		this.blockingPlacesRepositoryProvider = blockingPlacesRepositoryProvider;
		this.searchDashboardProvider = searchDashboardProvider;
		this.appPreferencesProvider = appPreferencesProvider;
	}

	@Override
	public Object get() {
		// classId is final, so one factory instance always builds the same kind of interactor.
		switch (classId) {
			case 0:
				// Arguments follow the declared provider order; reordering either list changes
				// which value each constructor parameter receives.
				return new AllSubscriptionsInteractor(
						profileStorageProvider.get(),
						commonSubscriptionsRepositoryProvider.get(),
						subscriptionsUpdateRepositoryProvider.get(),
						allDirectionsRepositoryProvider.get(),
						allTicketsRepositoryProvider.get(),
						allFlexibleSubscriptionRepositoryProvider.get(),
						flexibleSubscriptionsFlexibleRepositoryProvider.get(),
						eventsMediatorProvider.get(),
						rxSchedulersProvider.get(),
						featureFlagsProvider.get(),
						subscriptionsStatisticsProvider.get(),
						outdatedSubscriptionsRepositoryProvider.get(),
						blockingPlacesRepositoryProvider.get(),
						searchDashboardProvider.get(),
						appPreferencesProvider.get()
				);
			// Reached for every classId other than 0, negative values included. The cast through
			// Object compiles whatever the field's generic type is, so a provider that yields some
			// other type makes get() throw ClassCastException at that argument.
			default:
				// The same providers carry the best offer dependencies here
				return new BestOfferInteractor(
						(HotelScreenInitialData) (Object) profileStorageProvider.get(),
						(CurrencySignFormatter) (Object) commonSubscriptionsRepositoryProvider.get(),
						(DeveloperPreferences) (Object) subscriptionsUpdateRepositoryProvider.get(),
						(DeviceInfo) (Object) allDirectionsRepositoryProvider.get(),
						(FiltersRepository) (Object) allTicketsRepositoryProvider.get(),
						(HotelInfoRepository) (Object) allFlexibleSubscriptionRepositoryProvider.get(),
						(HotelOffersRepository) (Object) flexibleSubscriptionsFlexibleRepositoryProvider.get(),
						(PriceFormatter) (Object) eventsMediatorProvider.get(),
						(ProfilePreferences) (Object) rxSchedulersProvider.get(),
						(RxSchedulers) (Object) featureFlagsProvider.get(),
						(SearchProgressBarInteractor) (Object) subscriptionsStatisticsProvider.get(),
						(SearchRepository) (Object) outdatedSubscriptionsRepositoryProvider.get(),
						(StringProvider) (Object) blockingPlacesRepositoryProvider.get(),
						(FeatureFlagsRepository) (Object) searchDashboardProvider.get(),
						(AbTestRepository) (Object) appPreferencesProvider.get()
				);
		}
	}
}
