/*
 * Dagger factory shared by four unrelated classes: the classId fixed at construction picks which
 * one get() builds. Each choice takes its three arguments from the same three providers, in the
 * same order. Only classId 0 matches the declared provider types; the other cases cast whatever
 * the providers return to the types their constructors need. Every get() builds a new object.
 */
package ru.cyvatix.repositories.history;

import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorRouter;
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorStatistics;
import cyvatix.flights.booking.assisted.error.networkerror.NetworkErrorViewModel;
import cyvatix.flights.booking.assisted.error.networkerror.model.NetworkErrorModel;
import cyvatix.flights.search.ticket.adapter.v2.features.baggage.BaggageMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.offer.GateInfoMapper;
import cyvatix.flights.search.ticket.adapter.v2.features.offer.OfferMapper;
import cyvatix.flights.search.ticket.adapter.v2.usecase.IsProposalCharterUseCase;

import com.calbelor.core.filters.Filters;
import com.calbelor.sdk.SearchRepository;
import com.calbelor.ui.screen.filters.amenities.room.RoomAmenitiesFilterInteractor;
import com.ixdelia.utils.resources.StringProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.cyvatix.api.history.HistoryService;
import ru.cyvatix.db.CyvatixDbManager;
import ru.cyvatix.repositories.profile.ProfileStorage;

public final class HistoryRepository_Factory implements Factory {
	// Selects which object get() builds from the three providers
	public final int classId;
	public final Provider<CyvatixDbManager> dbManagerProvider;
	public final Provider<HistoryService> historyServiceProvider;
	public final Provider<ProfileStorage> profileStorageProvider;

	/**
	 * Arguments come in a different order from the fields: historyService, profileStorage,
	 * dbManager, then classId, and each provider must supply what the chosen constructor expects
	 * in that slot.
	 */
	public HistoryRepository_Factory(Provider historyService, Provider profileStorage, Provider dbManager, int classId) {
		this.classId = classId;
		this.historyServiceProvider = historyService;
		this.profileStorageProvider = profileStorage;
		this.dbManagerProvider = dbManager;
	}

	@Override
	public Object get() {
		switch (classId) {
			case 0:
				// Example: classId 0 builds HistoryRepository from the history service, the
				// profile storage and the database manager, in that order.
				return new HistoryRepository(historyServiceProvider.get(), profileStorageProvider.get(), dbManagerProvider.get());
			case 1:
				// Here the first provider must supply the model, the second the router and the
				// third the statistics; any other type throws ClassCastException inside get().
				return new NetworkErrorViewModel((NetworkErrorModel) ((Provider) historyServiceProvider).get(), (NetworkErrorRouter) ((Provider) profileStorageProvider).get(), (NetworkErrorStatistics) ((Provider) dbManagerProvider).get());
			case 2:
				return new OfferMapper((BaggageMapper) ((Provider) historyServiceProvider).get(), (GateInfoMapper) ((Provider) profileStorageProvider).get(), (IsProposalCharterUseCase) ((Provider) dbManagerProvider).get());
			// Any classId other than 0, 1 or 2, including negative values, builds a
			// RoomAmenitiesFilterInteractor.
			default:
				return new RoomAmenitiesFilterInteractor((Filters) historyServiceProvider.get(), (StringProvider) ((Provider) profileStorageProvider).get(), (SearchRepository) dbManagerProvider.get());
		}
	}
}
