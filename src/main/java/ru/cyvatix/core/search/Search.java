/*
 * Runs one ticket search as a reactive stream. observe first gets search-id data and seeds the
 * shared resultSearchData with its currencies, airline rules, segments, id and tags. It then polls
 * result chunks for that id, merges each chunk list into resultSearchData, and turns each list
 * into a SearchEvent carrying an event type and the accumulated data. concatMap handles chunk
 * lists strictly in order, because every merge replaces the same mutable field.
 */
package ru.cyvatix.core.search;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixdelia.utils.network.ClientDeviceInfoHeaderBuilder;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

import java.util.Collections;
import java.util.List;

import okhttp3.Dns;
import okhttp3.Interceptor;

import ru.cyvatix.core.debug.SearchDebug;
import ru.cyvatix.core.search.object.ResultsSegment;
import ru.cyvatix.core.search.object.SearchData;
import ru.cyvatix.core.search.object.SearchIdData;
import ru.cyvatix.core.search.params.SearchParams;
import ru.cyvatix.core.search.processing.SearchDataValidator;
import ru.cyvatix.core.search.processing.offerselectionrule.OfferSelectionRule;
import ru.cyvatix.core.search.searching.SearchDataFlowable;
import ru.cyvatix.core.search.searching.SearchDataMerger;
import ru.cyvatix.core.search.searching.SearchEvent;
import ru.cyvatix.core.search.searching.SearchIdDataFlowable;

/**
 * Represents the logic of performing a search
 */
public class Search {

    private static final String RESULTS_READY_TO_DISPLAY = "ready_to_display";

    private final SearchService searchIdService;
    private final SearchService searchDataService;
    private final SearchParams searchParams;
    private final OfferSelectionRule offerSelectionRule;

    /**
     * Mutable accumulator: seeded from the search-id response, replaced by each merge, and handed
     * to every emitted SearchEvent.
     */
    private SearchData resultSearchData = new SearchData();
    private final SearchDataValidator searchDataValidator = new SearchDataValidator();
    private final SearchDataMerger searchDataMerger = new SearchDataMerger();

    private Search(SearchService searchIdService,
                   SearchService searchDataService,
                   SearchParams searchParams,
                   OfferSelectionRule offerSelectionRule) {

        this.searchIdService = searchIdService;
        this.searchDataService = searchDataService;
        this.searchParams = searchParams;
        this.offerSelectionRule = offerSelectionRule;
    }

    @NonNull
    private SearchEvent convertToSearchEvent(Integer eventType) {
        return new SearchEvent(eventType, resultSearchData);
    }

    public static Search from(Context context,
                              ClientDeviceInfoHeaderBuilder clientDeviceInfoHeaderBuilder,
                              SearchParams searchParams,
                              Dns hostToPerformSearch,
                              @Nullable List<Interceptor> interceptors,
                              @NonNull String urlBase,
                              @NonNull OfferSelectionRule offerSelectionRule) {
        // The id and data services are built the same way and differ only in the fourth argument
        // passed to SearchApi.getService.
        SearchService searchIdService = SearchApi.getService(context, clientDeviceInfoHeaderBuilder, hostToPerformSearch, 1, interceptors, urlBase);
        SearchService searchDataService = SearchApi.getService(context, clientDeviceInfoHeaderBuilder, hostToPerformSearch, 2, interceptors, urlBase);
        return new Search(searchIdService, searchDataService, searchParams, offerSelectionRule);
    }

    private Flowable<SearchEvent> handleSearchIdDataSuccess(SearchIdData searchIdData) {
        resultSearchData.setCurrencies(searchIdData.getCurrencyRates());
        resultSearchData.setAirlineRules(searchIdData.getAirlineRules());
        resultSearchData.setSegments(searchIdData.getSegments());
        resultSearchData.setSearchId(searchIdData.getSearchId());
        resultSearchData.setTags(searchIdData.getTags());
        // Must follow setSegments, since it reads the segments just stored.
        setIsComplexSearch(resultSearchData);

        // Debug stats are cleared once per search id, before handleSearchData counts any chunk.
        SearchDebug.getInstance().clearDebugStats();

        // BUFFER keeps every chunk list the poller emits until downstream is ready; startWith
        // emits the seeded data first as a one-element list, so subscribers get an event before
        // the first poll result.
        return Flowable.create(new SearchDataFlowable(searchDataService, searchIdData.getSearchId()), BackpressureStrategy.BUFFER)
                .startWith(Collections.singletonList(resultSearchData))
                .concatMap(this::handleSearchData);
    }

    private Flowable<SearchEvent> handleSearchData(List<SearchData> searchDataList) {
        return Flowable.just(searchDataList)
                .subscribeOn(Schedulers.io())
                .map(searchDataParts -> {
                    for (SearchData searchData : searchDataParts) {
                        SearchDebug.getInstance().addDebugStats(searchData);
                        mergeSearchData(searchData);
                    }
                    // The type is computed from this list only, not from the accumulated data.
                    int searchEventType = getSearchEventType(searchDataList);

                    handleSearchEvent(searchEventType);

                    return convertToSearchEvent(searchEventType);
                });
    }

    private void handleSearchEvent(Integer searchEventType) {
        // Type 2 matches neither case, so no validation or baggage composition runs for it.
        switch (searchEventType) {
            case 0:
                proceedReadyToDisplayEvent();
                break;
            case 1:
                proceedSearchDataReceived();
                break;
        }
    }

    private void mergeSearchData(SearchData searchData) {
        resultSearchData = searchDataMerger.merge(resultSearchData, searchData);
    }

    // 0: ready to display, 2: no chunk left in any part, 1: more data expected
    private int getSearchEventType(List<SearchData> searchDataList) {
        // Ready-to-display in any part wins even if other parts still report a last chunk id; e.g.
        // parts with statuses "READY_TO_DISPLAY" and null give 0.
        if (searchDataList.stream().anyMatch(this::isReadyToDisplay)) {
            return 0;
        } else if (searchDataList.stream().allMatch(data -> data.getLastChunkId() == null)) {
            return 2;
        } else {
            return 1;
        }
    }

    private boolean isReadyToDisplay(SearchData searchData) {
        String status = searchData.getStatus();
        return (status != null) && status.equalsIgnoreCase(RESULTS_READY_TO_DISPLAY);
    }

    private void proceedReadyToDisplayEvent() {
        // The completion time is stamped before validation, so the ready event already carries it.
        resultSearchData.setSearchCompletionTime(System.currentTimeMillis());
        proceedSearchDataReceived();
    }

    private void proceedSearchDataReceived() {
        searchDataValidator.validateAndFixSearchData(resultSearchData, offerSelectionRule);

        BaggageComposer.compose(resultSearchData);
    }

    private void setIsComplexSearch(SearchData response) {
        List<ResultsSegment> segments = response.getSegments();

        if (segments == null) {
            return;
        }

        // Zero segments leave the flag untouched; for two segments, A→B then B→A is a plain round
        // trip and gives false, while A→B then B→C gives true; three or more are always complex.
        switch (segments.size()) {
            case 1:
                response.setComplexSearch(false);
                break;
            case 0:
                break;
            case 2:
                ResultsSegment firstSegment = segments.get(0);
                ResultsSegment secondSegment = segments.get(1);

                response.setComplexSearch(!firstSegment.getOrigin().equals(secondSegment.getDestination())
                        || !firstSegment.getDestination().equals(secondSegment.getOrigin()));
                break;
            default:
                response.setComplexSearch(true);
                break;
        }
    }

    @NonNull
    public Flowable<SearchEvent> observe() {
        // The search-id request and everything chained from it are subscribed on the IO scheduler.
        return Flowable.create(new SearchIdDataFlowable(searchIdService, searchParams), BackpressureStrategy.BUFFER)
                .flatMap(this::handleSearchIdDataSuccess)
                .subscribeOn(Schedulers.io());
    }
}
