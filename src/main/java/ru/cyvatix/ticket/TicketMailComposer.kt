/*
 * Fills a text template for one route segment by swapping the ORIGIN and DESTINATION tokens for
 * city names looked up by IATA code, using a repository taken from the global dependency holder at
 * construction.
 */
package ru.cyvatix.ticket

import android.content.Context
import com.ixdelia.utils.AppBuildInfo
import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.dependencies.CyvatixDependencies
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository

open class TicketMailComposer(
    context: Context,
    var airlines: Map<String, AirlineData>,
    var proposal: Proposal,
    var searchParams: SearchParams
) {

     val blockingPlacesRepository: BlockingPlacesRepository

    /**
     * Only the application context is kept, so a composer that outlives a screen does not hold on
     * to an Activity.
     */
    var context = context.applicationContext

    var buildInfo: AppBuildInfo

    init {
        val dependencies = CyvatixDependencies.dependencies
        blockingPlacesRepository = dependencies.blockingPlacesRepository()
        buildInfo = dependencies.appBuildInfo()
    }

    fun getOriginAndDestinationString(s: String, segment: Segment): String {
        val originCityNameForIataSync = blockingPlacesRepository.getCityNameForIataSync(
            segment.origin
        )
        val destinationCityNameForIataSync = blockingPlacesRepository.getCityNameForIataSync(
            segment.destination
        )
        // String.replace swaps every occurrence, and an empty city name falls back to the raw
        // code, so with origin "MOW" and no name found, "ORIGIN to DESTINATION" starts with "MOW
        // to".
        return s.replace(
            "ORIGIN",
            if (originCityNameForIataSync.isEmpty()) segment.origin else originCityNameForIataSync
        )
            .replace(
                "DESTINATION",
                if (destinationCityNameForIataSync.isEmpty()) segment.destination else destinationCityNameForIataSync
            )
    }
}
