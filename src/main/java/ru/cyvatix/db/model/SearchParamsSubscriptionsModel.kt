/*
 * Gson-serializable copy of a SearchParams holding segments, trip class and passengers, and a way
 * to rebuild SearchParams from it. Currency is not stored.
 */
package ru.cyvatix.db.model

import com.google.gson.annotations.SerializedName
import ru.cyvatix.core.search.params.Passengers
import ru.cyvatix.core.search.params.SearchParams
import ru.cyvatix.core.search.params.Segment
import ru.cyvatix.dependencies.CyvatixDependencies

open class SearchParamsSubscriptionsModel(params: SearchParams) {
	@SerializedName("segments")
	var subscriptionSegments: MutableList<SubscriptionSegment>

	@SerializedName("trip_class")
	var tripClass: String?

	var passengers: Passengers?

	init {
		// Copies each segment in order, so the stored list doesn't share Segment objects with
		// params.
		subscriptionSegments = mutableListOf<SubscriptionSegment>().apply{
			params.getSegments().forEach{ segment ->
				this.add(SubscriptionSegment(segment))
			}
		}
		tripClass = params.getTripClass()
		passengers = params.getPassengers()
		params.getCurrency()
	}

	fun toSearchParams(): SearchParams = SearchParams.Builder()
			.segments(subscriptionSegments.map{ segment -> segment.toSegment() })
			.source("")
			.passengers(passengers)
			.tripClass(tripClass)
			.currency(CyvatixDependencies.dependencies.appPreferences().currency.get())
			.build()

	/**
	 * Per-segment copy of origin, destination, date and their types; toSegment builds a fresh
	 * Segment from them.
	 */
	open class SubscriptionSegment(segment: Segment){
		var origin: String? = segment.getOrigin()
		var destination: String? = segment.getDestination()
		var date: String? = segment.getDate()
		var originType = segment.getOriginType()
		var destinationType = segment.getDestinationType()

		open fun toSegment(): Segment = Segment().also {
			it.setOrigin(origin)
			it.setDestination(destination)
			it.setDate(date)
			it.setOriginType(originType)
			it.setDestinationType(destinationType)
		}
	}
}
