/*
 * Groups subscription items into route sections and orders both the sections and the items inside
 * them newest first. Items are first grouped by trip route, and each route's items are then
 * grouped by flight dates. A group's rank is the newest createdDate among its members. Each route
 * contributes a SubscriptionsDirectionHeader followed by its flattened, sorted date groups.
 */
@file:JvmName("SubscriptionsSorting")

package ru.cyvatix.screen.subscriptionsall.domain

import ru.cyvatix.screen.subscriptionsall.model.items.HasTripRoute
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionListItem
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirection
import ru.cyvatix.screen.subscriptionsall.model.items.SubscriptionsDirectionHeader

fun groupAndSortSubscriptionItems(list: List<SubscriptionListItem>): List<HasTripRoute> {
	val subscriptionsGroupedByRoute = list.groupBy(SubscriptionListItem::tripRoute)

	// groupBy never yields an empty group, so maxByOrNull always finds an item here and the sort
	// key is never null.
	return subscriptionsGroupedByRoute.toList().sortedByDescending { (_, items) ->
		items.maxByOrNull(SubscriptionListItem::createdDate)?.createdDate
	}.flatMap { (tripRoute, items) ->
		val header = listOf(SubscriptionsDirectionHeader(tripRoute))
		val subscriptionsGroupedByDates = items.groupBy(SubscriptionListItem::flightDates)

		// Date groups within a route are ranked the same way as routes, by their newest member.
		val sortedSubscriptionItems = subscriptionsGroupedByDates.toList().sortedByDescending { (_, groupItems) ->
			groupItems.maxByOrNull(SubscriptionListItem::createdDate)?.createdDate
		}.flatMap { (_, groupItems) ->
			// Items of the same kind (directions or not) are ordered newest first
			groupItems.sortedWith(Comparator<SubscriptionListItem> { first, second ->
				val bothDirections = first is SubscriptionsDirection && second is SubscriptionsDirection
				val noDirections = first !is SubscriptionsDirection && second !is SubscriptionsDirection
				// Multiplying by -1 makes the order descending. A direction and a non-direction
				// always compare as 0, so only items of the same kind are ordered against each
				// other.
				if (bothDirections || noDirections) first.createdDate.compareTo(second.createdDate) * -1 else 0
			})
		}
		header + sortedSubscriptionItems
	}
}
