/*
 * Turns a stored flexible subscription into a calendar-price search and holds the state shared by
 * the function and consumer classes in this package. getAnywhereSearchParamsFor derives
 * OffersSearchParams from the database model, and loadOffers passes them to MinPricesService.
 * Callers sort the offers with offersComparator. The removal and update consumers take finished
 * ids out of the two synchronized lists and publish the outcome on subscriptionsEventsRelay, which
 * UI code reads through subscriptionsEventsObservable.
 */
package ru.cyvatix.screen.subscriptions.repository

import cyvatix.common.date.legacy.DateUtils
import cyvatix.common.places.service.autocomplete.entity.PlaceAutocompleteItem
import cyvatix.common.places.service.repository.PlacesRepository
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Locale
import org.threeten.bp.Clock
import org.threeten.bp.LocalDate
import org.threeten.bp.Year
import ru.cyvatix.api.minprices.MinPricesService
import ru.cyvatix.api.minprices.`object`.PriceCalendarItem
import ru.cyvatix.api.subscriptions.SubscriptionsService
import ru.cyvatix.repositories.subscriptions.SubscriptionsStatistics
import ru.cyvatix.screen.subscriptionsall.domain.mapping.events.FlexibleSubscriptionEvent
import ru.cyvatix.source.DeviceDataProvider
import ru.cyvatix.subscriptions.FlexibleSubscriptionsDao
import ru.cyvatix.subscriptions.model.FlexibleSubscriptionDatabaseModel

class FlexibleSubscriptionsRepository(
    val deviceDataProvider: DeviceDataProvider,
    val subscriptionsService: SubscriptionsService,
    val flexibleSubscriptionsDao: FlexibleSubscriptionsDao,
    val minPricesService: MinPricesService,
    val placesRepository: PlacesRepository,
    val statistics: SubscriptionsStatistics,
) {
    /**
     * synchronizedList serializes single add and remove calls made from different Rx threads, but
     * iterating the list still needs a lock on it. RemoveSubscriptionConsumer takes an id out once
     * its removal ends, whether it succeeded or failed.
     */
    val removingSubscriptionsIds: MutableList<String> = Collections.synchronizedList(ArrayList())
    /**
     * UpdateSubscriptionResultConsumer takes an id out once its price update ends, whether it
     * succeeded or failed.
     */
    val updatingSubscriptionsIds: MutableList<String> = Collections.synchronizedList(ArrayList())

    /**
     * Fewer changes sort first and price only breaks ties. For example, a direct offer at 150
     * sorts before an offer at 100 with one change.
     */
    val offersComparator = compareBy<PriceCalendarItem> { it.numberOfChanges }
        .then(compareBy { it.value })

    /**
     * A PublishRelay replays nothing, so subscribers see only events sent after they subscribe. It
     * also never terminates, so an error event cannot end the stream.
     */
    val subscriptionsEventsRelay = PublishRelay.create<FlexibleSubscriptionEvent>()
    /**
     * This is the same relay typed as Observable for readers, while the consumers push through
     * subscriptionsEventsRelay.
     */
    val subscriptionsEventsObservable: Observable<FlexibleSubscriptionEvent> = subscriptionsEventsRelay

    /**
     * Only the destination comes from outside the params. Return months are always null and
     * instant tickets are never forced.
     */
    fun loadOffers(
        destination: String,
        searchParams: OffersSearchParams,
    ) = minPricesService.getCalendarPrices(
        origin = searchParams.originIata,
        destination = destination,
        onlyDirect = searchParams.onlyDirect,
        forceInstantTickets = false,
        oneWay = searchParams.oneWay,
        departMonths = searchParams.departMonths,
        returnMonths = null,
        maxDuration = searchParams.maxTripDuration,
        minDuration = searchParams.minTripDuration,
        noUkVisa = searchParams.noUkVisa,
        convenient = searchParams.convenient,
    )


    /**
     * model.months is a comma-separated list of English month names, for example "March, May", and
     * a null value gives null departMonths. A trip duration of 7 becomes 6, zero or a negative
     * value becomes 0, and null stays null.
     */
    fun getAnywhereSearchParamsFor(
        model: FlexibleSubscriptionDatabaseModel,
        convenient: Boolean,
    ): OffersSearchParams {
        return OffersSearchParams(
            originIata = model.origin,
            departMonths = model.months
                ?.split(",")
                ?.map {
                    // Each trimmed name is reformatted from the "MMMM" pattern to yyyy-MM-dd so
                    // that LocalDate.parse can read it in ISO form.
                    LocalDate.parse(
                        DateUtils.convertDateFromTo(
                            it.trim(),
                            SimpleDateFormat("MMMM", Locale.US),
                            SimpleDateFormat("yyyy-MM-dd", Locale.ROOT)
                        )
                    )
                }
                ?.map { date ->
                    val currentYear = LocalDate.now(Clock.systemDefaultZone()).year
                    // Both the current year and the month check below read the clock in the system
                    // default zone.
                    val year = Year.of(currentYear)
                    // The year that came from parsing the month name is replaced, so only the
                    // parsed month and day carry over.
                    val fixedDate = date.withYear(year.value)
                    // Months that have already passed this year refer to the next year
                    if (fixedDate < LocalDate.now().withDayOfMonth(1)) {
                        // The comparison is against the first day of the current month, so the
                        // current month itself stays in this year. In May, "March" moves to next
                        // year and "May" does not.
                        fixedDate.plusYears(1)
                    } else {
                        fixedDate
                    }.toString()
                },
            minTripDuration = model.durationMin?.toInt()?.let { if (it > 0) it - 1 else 0 },
            maxTripDuration = model.durationMax?.toInt()?.let { if (it > 0) it - 1 else 0 },
            oneWay = model.isOneWay,
            onlyDirect = false,
            convenient = convenient,
        )
    }

    /**
     * departMonths holds ISO date strings. getAnywhereSearchParamsFor never sets noUkVisa, so it
     * keeps its default of false.
     */
    data class OffersSearchParams(
        val originIata: String,
        val departMonths: List<String>?,
        val minTripDuration: Int?,
        val maxTripDuration: Int?,
        val oneWay: Boolean,
        val onlyDirect: Boolean,
        val noUkVisa: Boolean = false,
        val convenient: Boolean = false,
    )

    /**
     * LoadPricesFunction builds this in its zip step, pairing the offers with the place looked up
     * for the destination IATA code.
     */
    data class OffersForPlace(
        val responseOffers: List<PriceCalendarItem>,
        val place: PlaceAutocompleteItem,
    )
}
