/*
 * Maps segment lists element by element, keeping their order, between search Segments and server
 * subscription segments. Each server segment that is built runs blocking place lookups.
 */
@file:JvmName("SubscriptionApiConverterKt")

package ru.cyvatix.api.subscriptions.objects

import ru.cyvatix.core.search.params.Segment

fun List<ServerSubscriptionSegmentModel>.convertToSearchParamsSegments(): List<Segment> =
        map { it.convertToSearchParamsSegment() }

fun List<Segment>.convertToSubscriptionSegments(): List<ServerSubscriptionSegmentModel> =
        map { ServerSubscriptionSegmentModel(it) }
