package com.calbelor.sdk;

import com.calbelor.sdk.model.Search;
import com.calbelor.sdk.model.SearchInitialData;
import com.jakewharton.rxrelay2.BehaviorRelay;

/**
 * Runs one hotel search at a time and publishes its states; the stream replays the latest state.
 */
public interface SearchRepository {

    BehaviorRelay<Search> getSearchStream();

    void startSearch(SearchInitialData data);

    void cancelSearch();
}
