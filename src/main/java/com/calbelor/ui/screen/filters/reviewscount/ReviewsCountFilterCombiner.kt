package com.calbelor.ui.screen.filters.reviewscount

import cyvatix.common.filters.base.Filter
import cyvatix.common.filters.base.FilterWithParams
import com.calbelor.sdk.model.Search
import io.reactivex.functions.BiFunction

/**
 * The filter's state at each filter update or search change (the search only triggers a re-read).
 */
class ReviewsCountFilterCombiner : BiFunction<FilterWithParams<*, *>, Search, Filter.State> {
    override fun apply(filter: FilterWithParams<*, *>, search: Search): Filter.State = filter.state
}
