/*
 * Builds a ticket purchase link and tries to shorten it so it can be shared. loadShortUrlLink
 * fills a link template from the search params, proposal and search time. It then appends
 * language, region and campaign tags, plus the user marker and token read from the ticket URL
 * generator, and passes the result to the shortener. TicketSharingInfo carries the inputs, and the
 * returned Single emits a TicketShareModel whether or not shortening works.
 */
package ru.cyvatix.screen.ticket.feature.sharing

import com.google.android.gms.internal.ads.TicketLinkBuilder
import com.ixdelia.core.shortener.UrlShortener
import com.ixdelia.utils.AppBuildInfo

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import ru.cyvatix.core.search.`object`.AirlineData
import ru.cyvatix.core.search.`object`.Proposal
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.utils.urlgenerator.TicketUrlGenerator

class TicketSharingInteractor(
     val appBuildInfo: AppBuildInfo,
    private val ticketUrlGenerator: TicketUrlGenerator,
    private val urlShortener: UrlShortener
) {

    /**
     * Everything before the return runs as soon as this is called, not on subscription, so a
     * failure while building the link throws here instead of reaching the Single.
     */
    fun loadShortUrlLink(info: TicketSharingInfo): Single<TicketShareModel> {
        // Fills the search info, signature and search date into the ticket link template
        val linkBuilder = TicketLinkBuilder(
            "https://tickets.example/search/<SEARCH_INFO>?t=<SIGNATURE>&search_date=<SEARCH_DATE>",
            info.searchParams,
            info.proposal,
            info.searchTimestamp
        )
        // String.replace swaps every occurrence of each placeholder, and a placeholder that is
        // absent leaves the string unchanged at that step.
        val ticketPurchaseLink = (linkBuilder.zzb as String)
            .replace("<SEARCH_INFO>", linkBuilder.generateSearchInfo(linkBuilder.zzc as SearchParams))
            .replace("<SIGNATURE>", linkBuilder.generateSignature(linkBuilder.zzd as Proposal))
            .replace("<SEARCH_DATE>", linkBuilder.generateSearchDate(linkBuilder.zza))

        // Locale and user identification are read from the ticket URL generator's properties and
        // are not injected into this class.
        val localeRepository = ticketUrlGenerator.localeRepository
        val userIdentification = ticketUrlGenerator.userIdentification

        // The string starts with "&", so it relies on the template already holding a query part. A
        // null source is written into the string as "null" by the template.
        val utmParameters: String =
            "&lang=${localeRepository.getCurrentLanguage()}&region=${localeRepository.getCurrentRegion()}" +
                    "&utm_campaign=mobilesharing&utm_medium=android&utm_source=mobileapp&utm_content=${info.source}"
        // The final order is the purchase link, lang and region, the utm tags, then marker and
        // mobileToken.
        val url =
            ticketPurchaseLink + utmParameters + "&marker=${userIdentification.marker}&mobileToken=${userIdentification.token}"

        // Any shortener error, including the 2 second timeout, becomes a model that holds the long
        // url with shortUrlLoaded false. A success carries the short url with the flag true.
        return urlShortener.shorten(url)
            .timeout(2L, TimeUnit.SECONDS)
            .map { TicketShareModel(it, info.airlines, info.proposal, info.searchParams, info.searchTimestamp, true) }
            .onErrorReturn { TicketShareModel(url, info.airlines, info.proposal, info.searchParams, info.searchTimestamp, false) }
    }

    /**
     * Plain input holder; source ends up as utm_content in the link.
     */
    class TicketSharingInfo(
        val proposal: Proposal,
        val searchParams: SearchParams,
        val searchTimestamp: Long,
        val airlines: Map<String, AirlineData?>,
        val source: String?
    )
}
