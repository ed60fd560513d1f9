/*
 * Maps raw search segments into subscription display data and splits subscription items into an
 * actual list and an outdated list. Both lists are sorted with groupAndSortSubscriptionItems, and
 * concatSubscriptionItems then joins them, putting a "show outdated" marker before the outdated
 * part. Point names come from the blocking places repository. getTripRoute turns mapped segments
 * into a sequence of points and flags routes that are not a simple one-way or round trip.
 */
package ru.cyvatix.screen.subscriptionsall.domain.mapping

import org.threeten.bp.LocalDate
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.screen.common.repository.BlockingPlacesRepository
import ru.cyvatix.screen.subscriptionsall.domain.groupAndSortSubscriptionItems
import ru.cyvatix.screen.subscriptionsall.model.FlightDates
import ru.cyvatix.screen.subscriptionsall.model.SubscriptionSegment
import ru.cyvatix.screen.subscriptionsall.model.TripPoint
import ru.cyvatix.screen.subscriptionsall.model.TripRoute
import ru.cyvatix.screen.subscriptionsall.model.items.AllSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.ShowOutdatedSubscriptionsListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem

class AllSubscriptionsCommonRepository(private val blockingPlacesRepository: BlockingPlacesRepository) {

	/**
	 * With a single segment, the depart and return dates are the same date. With no segments, both
	 * are null.
	 */
	fun getFlightDates(segments: List<Segment>): FlightDates {
		val departDate = segments.firstOrNull()?.date
		val returnDate = segments.lastOrNull()?.date
		return FlightDates(departDate, returnDate)
	}

	/**
	 * A date counts as actual only if it falls after yesterday, so today qualifies. A null date is
	 * never actual.
	 */
	fun isActual(date: LocalDate?): Boolean {
		val yesterday = LocalDate.now().minusDays(1L)
		return date?.isAfter(yesterday) ?: false
	}

	fun concatSubscriptionItems(
		actualList: List<AllSubscriptionsListItem>,
		outdatedList: List<AllSubscriptionsListItem>
	): List<AllSubscriptionsListItem> {
		// The marker item is added only when outdated items exist, so an empty outdated list
		// leaves actualList unchanged.
		val extraItems = if (outdatedList.isNotEmpty()) {
			listOf(ShowOutdatedSubscriptionsListItem) + outdatedList
		} else {
			emptyList()
		}
		return actualList + extraItems
	}

	fun toActualAndOutdatedSortedLists(
		list: List<SubscriptionListItem>
	): Pair<List<AllSubscriptionsListItem>, List<AllSubscriptionsListItem>> {

		// Splitting the items before sorting keeps each route's header and groups within a single
		// list.
		val actualSubscriptions = mutableListOf<SubscriptionListItem>()
		val outdatedSubscriptions = mutableListOf<SubscriptionListItem>()
		list.forEach {
			if (it.isActual) {
				actualSubscriptions.add(it)
			} else {
				outdatedSubscriptions.add(it)
			}
		}

		val actualList = groupAndSortSubscriptionItems(actualSubscriptions)
		val outdatedList = groupAndSortSubscriptionItems(outdatedSubscriptions)

		return actualList to outdatedList
	}

	fun getSubscriptionSegments(segments: List<Segment>): List<SubscriptionSegment> {
		return segments.map {
			val originName = getSegmentPointName(it.origin, it.originType)
			val destinationName = getSegmentPointName(it.destination, it.destinationType)
			SubscriptionSegment(
				it.origin,
				it.originTypeString,
				originName,
				it.destination,
				it.destinationTypeString,
				destinationName
			)
		}
	}

	fun getSegmentPointName(point: String, type: Int): String {
		// A type of 2 resolves through the airport lookup and falls back to an empty name. Any
		// other type uses the city-name lookup.
		return if (type == 2) {
			blockingPlacesRepository.getAirportForIataSync(point).name ?: ""
		} else {
			blockingPlacesRepository.getCityNameForIataSync(point)
		}
	}

	/**
	 * Zero and negative prices are both treated as unknown.
	 */
	fun isPriceUnknown(price: Long): Boolean = price <= 0L

	fun getTripRoute(segments: List<SubscriptionSegment>): TripRoute {
		// Two segments form a complex route unless the second exactly reverses the first. For
		// example, A→B, B→A is not complex, while A→B, C→D is. A single segment is never complex,
		// three or more always are, and an empty list yields no points.
		val complexRoute = if (segments.size == 2) {
			!(segments[0].origin == segments[1].destination && segments[1].origin == segments[0].destination)
		} else {
			segments.size > 2
		}

		val tripRoute = mutableListOf<TripPoint>()
		if (complexRoute) {
			// Each segment that continues from the previous destination adds only its destination.
			// After a gap, the segment's origin is added with the flag set to true. For example,
			// A→B, B→C, D→E gives A, B, C, D(true), E.
			var previousSegmentDestination: String? = null
			segments.forEach {
				if (previousSegmentDestination == null) {
					tripRoute.addAll(
						listOf(
							TripPoint(it.origin, it.originName.orEmpty(), false),
							TripPoint(it.destination, it.destinationName.orEmpty(), false)
						)
					)
				} else {
					if (previousSegmentDestination == it.origin) {
						tripRoute.add(TripPoint(it.destination, it.destinationName.orEmpty(), false))
					} else {
						tripRoute.addAll(
							listOf(
								TripPoint(it.origin, it.originName.orEmpty(), true),
								TripPoint(it.destination, it.destinationName.orEmpty(), false)
							)
						)
					}
				}
				previousSegmentDestination = it.destination
			}
		} else {
			// For simple routes, only the first segment's endpoints are shown, so a round trip
			// A→B, B→A displays as A, B.
			segments.firstOrNull()?.let {
				tripRoute.addAll(
					listOf(
						TripPoint(it.origin, it.originName.orEmpty(), false),
						TripPoint(it.destination, it.destinationName.orEmpty(), false)
					)
				)
			}
		}

		return TripRoute(tripRoute, complexRoute)
	}

}
