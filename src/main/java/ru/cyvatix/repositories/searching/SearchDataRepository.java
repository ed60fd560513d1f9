package ru.cyvatix.repositories.searching;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.jakewharton.rxrelay2.BehaviorRelay;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import cyvatix.common.performance.PerformanceMetric;
import cyvatix.common.performance.PerformanceTracker;
import cyvatix.common.preferences.AppPreferences;
import cyvatix.flights.search.filters.domain.filters.base.HeadFilter;
import cyvatix.flights.search.sorttickets.data.SortingTypeRepository;
import cyvatix.flights.search.sorttickets.domain.GetSortingTypeUseCase;
import io.reactivex.Observable;
import ru.cyvatix.api.subscriptions.objects.SubscriptionsApiModel;
import ru.cyvatix.api.subscriptions.objects.TicketSubscriptionApiModel;
import ru.cyvatix.core.search.object.Flight;
import ru.cyvatix.core.search.object.Proposal;
import ru.cyvatix.core.search.object.ProposalSegment;
import ru.cyvatix.core.search.object.SearchData;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.repositories.searching.params.SearchParamsRepository;
import ru.cyvatix.search.badges.BadgesInteractor;
import ru.cyvatix.sort.domain.SortFactory;

/**
 * The results of the current flight search: all its data (searchData), what the filters let
 * through (filtersResult) and that list in the chosen sort order (filteredProposals), each with a
 * stream of its changes. Also keeps the tickets' "in favourites" marks in step with the user's
 * ticket subscriptions.
 */
public class SearchDataRepository {

    public final AppPreferences appPreferences;
    public final SearchParamsRepository searchParamsRepository;
    public final BadgesInteractor badgesInteractor;
    public final PerformanceTracker performanceTracker;
    public final SortFactory sortFactory;
    public final SortingTypeRepository sortingTypeRepository;
    public final GetSortingTypeUseCase getSortingType;

    @Nullable
    private volatile SearchData searchData;

    @NonNull
    private BehaviorRelay<SearchData> searchDataStream = BehaviorRelay.create();

    @Nullable
    private volatile HeadFilter.Result<Proposal> filtersResult;

    private final BehaviorRelay<HeadFilter.Result<Proposal>> filtersResultRelay = BehaviorRelay.create();

    @NonNull
    private volatile List<Proposal> filteredProposals = Collections.emptyList();

    public SearchDataRepository(AppPreferences appPreferences,
                                SearchParamsRepository searchParamsRepository,
                                BadgesInteractor badgesInteractor,
                                PerformanceTracker performanceTracker,
                                SortFactory sortFactory,
                                SortingTypeRepository sortingTypeRepository,
                                GetSortingTypeUseCase getSortingType) {
        this.appPreferences = appPreferences;
        this.searchParamsRepository = searchParamsRepository;
        this.badgesInteractor = badgesInteractor;
        this.performanceTracker = performanceTracker;
        this.sortFactory = sortFactory;
        this.sortingTypeRepository = sortingTypeRepository;
        this.getSortingType = getSortingType;
    }

    @Nullable
    public SearchData getSearchData() {
        return searchData;
    }

    public void setSearchData(@Nullable SearchData searchData) {
        this.searchData = searchData;
    }

    /**
     * Stores the data of a search made with params.
     */
    public void set(SearchParams params, SearchData searchData) {
        this.searchData = searchData;
        searchDataStream.accept(searchData);
    }

    @NonNull
    public BehaviorRelay<SearchData> getSearchDataStream() {
        return searchDataStream;
    }

    public void setSearchDataStream(@NonNull BehaviorRelay<SearchData> searchDataStream) {
        this.searchDataStream = searchDataStream;
    }

    @Nullable
    public HeadFilter.Result<Proposal> getFiltersResult() {
        return filtersResult;
    }

    public void setFiltersResult(@Nullable HeadFilter.Result<Proposal> filtersResult) {
        this.filtersResult = filtersResult;
    }

    /**
     * Every filter result after it has been sorted.
     */
    @NonNull
    public Observable<HeadFilter.Result<Proposal>> getFiltersResultStream() {
        return filtersResultRelay.hide();
    }

    /**
     * The tickets the filters let through, in the current sort order.
     */
    @NonNull
    public List<Proposal> getFilteredProposals() {
        return filteredProposals;
    }

    @Nullable
    public Proposal getFilteredProposal(String sign) {
        for (Proposal proposal : filteredProposals) {
            if (proposal.getSign().equals(sign)) {
                return proposal;
            }
        }
        return null;
    }

    /**
     * Sorts the current filter result by the chosen sort type and publishes it. The sort menu has
     * its own types for the return leg, so ByArrival sorts by the outbound arrival.
     */
    public void applySortAndFilters() {
        HeadFilter.Result<Proposal> result = filtersResult;
        if (result == null) {
            filteredProposals = Collections.emptyList();
            return;
        }
        List<Proposal> sorted = new ArrayList<>(result.getItems());
        Collections.sort(sorted, sortFactory.comparator(getSortingType.invoke(), false));
        filteredProposals = Collections.unmodifiableList(sorted);
        HeadFilter.Result<Proposal> sortedResult = new HeadFilter.Result<>(filteredProposals, result.isSoftFiltered());
        filtersResult = sortedResult;
        filtersResultRelay.accept(sortedResult);
        performanceTracker.stopTracing(PerformanceMetric.SEARCH_DATA_PROCESSING);
    }

    public void setProposalFavorite(Proposal proposal, boolean isInFavorites) {
        proposal.setInFavorites(isInFavorites);
    }

    /**
     * Marks (or unmarks) every ticket of the results with this sign.
     */
    public void setProposalIsInFavouritesFlag(String sign, boolean isInFavorites) {
        SearchData data = searchData;
        if (data == null) {
            return;
        }
        for (Proposal proposal : data.getProposals()) {
            if (proposal.getSign().equals(sign)) {
                proposal.setInFavorites(isInFavorites);
            }
        }
    }

    public void clearAllProposalsFavouriteFlags() {
        SearchData data = searchData;
        if (data == null) {
            return;
        }
        for (Proposal proposal : data.getProposals()) {
            proposal.setInFavorites(false);
        }
    }

    /**
     * Marks as in favourites exactly the tickets of the results whose flights are those of a ticket
     * subscription.
     */
    public void markSubscribedProposals(SubscriptionsApiModel subscriptions) {
        SearchData data = searchData;
        if (data == null) {
            return;
        }
        Set<String> subscribed = new HashSet<>();
        for (TicketSubscriptionApiModel ticket : subscriptions.getTicketSubscriptions()) {
            subscribed.add(flightsKey(ticket.getGeneratedProposal()));
        }
        for (Proposal proposal : data.getProposals()) {
            proposal.setInFavorites(subscribed.contains(flightsKey(proposal)));
        }
    }

    /**
     * Carrier, number and departure date of each flight, segment by segment.
     */
    private static String flightsKey(Proposal proposal) {
        StringBuilder builder = new StringBuilder();
        for (ProposalSegment segment : proposal.getSegments()) {
            for (Flight flight : segment.getFlights()) {
                builder.append(flight.getOperatingCarrier())
                        .append(flight.getNumber())
                        .append('@')
                        .append(flight.getDepartureDate())
                        .append(',');
            }
            builder.append('|');
        }
        return builder.toString();
    }
}
