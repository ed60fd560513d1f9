/*
 * Wraps each SearchEvent in a Single. For a type 0 event with proposals, a non-complex search and
 * realtime search disabled, it first requests badges for the last chunk from searchHost and then
 * emits the same event; otherwise it emits the event at once.
 */
package ru.cyvatix.search

import com.google.android.gms.internal.ads.SearchUtils

import io.reactivex.Single
import io.reactivex.functions.Function

import ru.cyvatix.core.search.searching.SearchEvent

class SearchManagerEventFunction(val manager: SearchManager, val searchHost: String) : Function<Any, Any> {
    override fun apply(o: Any): Any {
        val event = o as SearchEvent
        val badgesEnabled = !event.searchData.isComplexSearch
        return if (event.searchData.proposals.isNotEmpty()
            && badgesEnabled
            && !SearchUtils.isRealtimeSearchEnabled()
            && event.type == 0
        ) {
            // If the badge request fails, the Single fails and the event is not emitted.
            manager.badgesRepository.requestBadges(event.searchData.lastChunkId, searchHost)
                .toSingleDefault(event)
        } else {
            Single.just(event)
        }
    }
}
